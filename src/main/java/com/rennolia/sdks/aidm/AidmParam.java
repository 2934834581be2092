package com.rennolia.sdks.aidm;

import com.rennolia.single.param.SdkParam;

public class AidmParam extends SdkParam
{
    public AidmParam()
	{
        super(5, "电信爱动漫", "1.0", "1");
    }
}
