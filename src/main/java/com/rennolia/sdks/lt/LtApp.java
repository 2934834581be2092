/*
 * Hosts a second Application object inside this app's own lifecycle. attachBaseContext runs
 * unipay.install and then loadApplication. loadApplication loads the class named by
 * mApplicationName through the base context's class loader, instantiates it, and calls the hidden
 * Application.attach on it by reflection. Later onCreate, onConfigurationChanged and onLowMemory
 * calls are forwarded to that instance. The instance is held in the static mApplication, which
 * also keeps it from being loaded twice.
 */
package com.rennolia.sdks.lt;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.rennolia.single.base.ApplicationBase;
import com.unicom.shield.unipay;

import java.lang.reflect.Method;

public class LtApp extends ApplicationBase<LtParam>
{

    public static String mApplicationName = "com.unicom.dcLoader.UnicomApplication";
    public static Application mApplication = null;

    public void loadApplication(Context base){

        // Returning early keeps a single hosted instance across repeated calls.
        if (mApplication != null){
            return;
        }

        try {


            ClassLoader cl = base.getClassLoader();
            Class<?> clazz = cl.loadClass(mApplicationName);

            Application application = (Application)clazz.newInstance();
            // The field is set before attach runs, so the instance is kept and receives forwarded
            // calls even if attach throws.
            mApplication = application;

            // Application.attach 为隐藏方法，需反射调用
            Method method = Application.class.getDeclaredMethod("attach", Context.class);

            method.setAccessible(true);
            method.invoke(application, base);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        try {
            // mApplication is still null if loading failed before it was set; the resulting
            // exception is caught here.
            mApplication.onCreate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        super.attachBaseContext(application, base);


        // unipay.install runs before the hosted class is loaded, and both happen in the attach
        // phase, ahead of onCreate.
        if (mApplication == null) {
            unipay.install(application, base);
            loadApplication(base);
        }
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        super.onConfigurationChanged(application, newConfig);
        mApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory(Application application) {
        super.onLowMemory(application);
        mApplication.onLowMemory();
    }


    @Override
    public Class<LtParam> getParamClass()
	{
        return LtParam.class;
    }

}
