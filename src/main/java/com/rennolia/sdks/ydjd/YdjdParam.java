/*
 * Passes this channel's fixed id, display name, version and code to SdkParam.
 */
package com.rennolia.sdks.ydjd;

import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.param.SdkParam;

public class YdjdParam extends SdkParam
{
    public YdjdParam()
	{
        super(KaiserInnerConst.SdkId.SDK_YDJD, "移动基地", "26007", "4");
    }
}
