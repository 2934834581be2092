/*
 * Passes this SMS payment channel's fixed id, display name, version and code to SdkParam.
 */
package com.rennolia.sdks.aidm;

import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.param.SdkParam;

public class AidmParam extends SdkParam
{
    public AidmParam()
	{
        super(KaiserInnerConst.SdkId.SDK_AIDM, "电信爱动漫", "1.0", "1");
    }
}
