/*
 * Passes this channel's fixed id, display name, version and code to SdkParam.
 */
package com.rennolia.sdks.dx;

import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.param.SdkParam;

public class DxParam extends SdkParam
{

    public DxParam()
	{
        super(KaiserInnerConst.SdkId.SDK_AIYX, "电信", "4.2.7", "2");
    }

    

}
