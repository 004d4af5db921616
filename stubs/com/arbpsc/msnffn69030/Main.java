// Stand-in for the AirPush ad SDK, which can't be had here: it shows no ad, it prints what it was asked for.
package com.arbpsc.msnffn69030;

import android.app.Activity;

public class Main {
    public Main(Activity activity, AdListener listener) {}

    /**
     * Prints only; the SDK also calls the listener.
     */
    public void startInterstitialAd(AdConfig.AdType type, AdListener listener) {
        System.out.println("AirPush: show " + type + " interstitial for app " + AdConfig.appId);
    }

    public void start360BannerAd(Activity activity) {
        System.out.println("AirPush: show 360 banner for app " + AdConfig.appId);
    }
}
