/*
 * Loads the native library megjb in onCreate, but only in the app's main process. It finds its own
 * process name by matching its pid in the running-process list and compares that name with the
 * package name.
 */
package com.rennolia.sdks.ydjd;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;

import com.rennolia.single.base.ApplicationBase;
import com.rennolia.single.utils.KsLog;

/**
 * 开发者可根据自身需求实现相应的生命周期方法
 */
public class YdjdApp extends ApplicationBase<YdjdParam>
{
    @Override
    public void onCreate(Application application)
	{
        super.onCreate(application);
        int pid = android.os.Process.myPid();  
        // Stays empty if no entry matches the pid, and that case then counts as not the main
        // process.
        String processName = "";  
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);  
        for (RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {  
            if (appProcess.pid == pid) {  
                processName = appProcess.processName;  
                break;  
            }  
        }  
        // The main process is named after the package, while the app's other processes carry a
        // different name, such as package:remote.
        String currentProcName = application.getPackageName();  
        // 仅在主进程中加载计费库
        if (processName.equals(currentProcName)) {  
            try  
			{  
                //初始化，注意，不要忽略这个方法的try/catch  
                System.loadLibrary("megjb"); 
            }  
			catch (Exception e)
			{  
                e.printStackTrace();
            }  
            KsLog.i("is UI process");  
        } else {  
            KsLog.i("is not UI process");  
        } 
    }

    @Override
    public Class<YdjdParam> getParamClass()
	{
        return YdjdParam.class;
    }
}
