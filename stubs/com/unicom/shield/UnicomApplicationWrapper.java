package com.unicom.shield;

import android.app.Application;

/**
 * 替身（stand-in）：中国联通计费 SDK 的 Application 包装类，KaiserApplication 继承它。
 */
public class UnicomApplicationWrapper extends Application {
}
