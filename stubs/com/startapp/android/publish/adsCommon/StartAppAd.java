// Stand-in for StartApp's ad, which can't be had here: it shows no ad, it prints what it was asked for.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    static boolean splashDisabled;

    // Built before the activity has a context: the context is not used.
    public StartAppAd(Context context) {}

    public static void disableSplash() { splashDisabled = true; }

    public void loadAd(AdEventListener listener) {
        System.out.println("StartApp: load ad for app " + StartAppSDK.appId);
        // Succeeds at once here; StartApp loads asynchronously and may fail.
        listener.onReceiveAd(this);
    }

    public static void showAd(Context context) {
        System.out.println("StartApp: show ad" + (splashDisabled ? ", splash disabled" : ""));
    }
}
