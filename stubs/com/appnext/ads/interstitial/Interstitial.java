// Stand-in for AppNext's interstitial, which can't be had here: it shows no ad, it prints what it was asked for.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {
    private final String placementId;

    public Interstitial(Context context, String placementId) { this.placementId = placementId; }

    public void loadAd() { System.out.println("AppNext: load interstitial " + placementId); }

    /**
     * Prints only; AppNext's showAd displays the ad.
     */
    public void showAd() { System.out.println("AppNext: show interstitial " + placementId); }
}
