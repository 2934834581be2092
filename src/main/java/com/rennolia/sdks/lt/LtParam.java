/*
 * Passes this channel's fixed id, display name, version and code to SdkParam, then records the
 * LtApp and LtProxy class names through setSdkAppliClass and setSdkProxyClass.
 */
package com.rennolia.sdks.lt;

import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.param.SdkParam;

public class LtParam extends SdkParam
{

    public LtParam()
	{
        super(KaiserInnerConst.SdkId.SDK_LT, "联通", "4.1.1L2111B1124", "1");
        setSdkAppliClass(LtApp.class.getName());
        setSdkProxyClass(LtProxy.class.getName());
    }
	
	

}
