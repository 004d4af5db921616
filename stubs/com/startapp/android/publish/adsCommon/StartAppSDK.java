// Stand-in for StartApp's SDK set-up, which can't be had here: it keeps the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    /**
     * returnAds is ignored here.
     */
    public static void init(Context context, String id, boolean returnAds) { appId = id; }
}
