// Stand-in for the AirPush ad SDK's settings, which can't be had here: it keeps the app id.
package com.arbpsc.msnffn69030;

public class AdConfig {
    public enum AdType { smartwall }

    static int appId;

    public static void setAppId(int id) { appId = id; }
    /**
     * Ignored here; the SDK stores it.
     */
    public static void setApiKey(String key) {}
    public static void setCachingEnabled(boolean enabled) {}
    public static void setPlacementId(int id) {}
}
