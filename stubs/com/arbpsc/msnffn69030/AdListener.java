// Stand-in for the AirPush ad SDK's listener, which can't be had here.
package com.arbpsc.msnffn69030;

public interface AdListener {
    enum ErrorType {}

    void onAdCached(AdConfig.AdType type);
    void onAdClicked();
    void onAdClosed();
    void onAdExpanded();
    void onAdLoaded();
    void onAdLoading();
    void onError(ErrorType type, String message);
}
