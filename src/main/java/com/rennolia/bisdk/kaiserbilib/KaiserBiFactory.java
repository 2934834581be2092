/*
 * Lazily builds one KaiserBiSdkImpl and keeps it in a static field for later getInstance calls.
 */
package com.rennolia.bisdk.kaiserbilib;

public class KaiserBiFactory
{
    private static KaiserBiSdkImpl mSdkInstance = null;

    private KaiserBiFactory()
    {
    }

    public static KaiserBiSdkImpl getInstance()
    {
        if (mSdkInstance == null)
            mSdkInstance = new KaiserBiSdkImpl();
        return mSdkInstance;
    }
}
