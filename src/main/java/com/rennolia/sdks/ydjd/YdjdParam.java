package com.rennolia.sdks.ydjd;

import com.rennolia.single.param.SdkParam;

public class YdjdParam extends SdkParam
{
    public YdjdParam()
	{
        super(2, "移动基地", "26007", "4");
    }
}
