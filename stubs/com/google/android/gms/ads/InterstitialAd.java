// Stand-in for AdMob's interstitial, which can't be had here: it shows no ad, it prints what it was asked for.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String id) { adUnitId = id; }

    public void loadAd(AdRequest request) {
        System.out.println("AdMob: load interstitial " + adUnitId);
        // Loaded at once here; AdMob loads asynchronously over the network.
        loaded = true;
    }

    public boolean isLoaded() { return loaded; }

    public void show() { System.out.println("AdMob: show interstitial " + adUnitId); }
}
