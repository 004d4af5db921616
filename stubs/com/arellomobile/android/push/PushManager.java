// Stand-in for the push SDK, which can't be had here: no push service is reached, it keeps the app id.
package com.arellomobile.android.push;

import android.content.Context;

public class PushManager {
    private final String appId;

    public PushManager(Context context, String appId, String senderId) { this.appId = appId; }

    /**
     * Prints only; the SDK registers pushes.
     */
    public void onStartup(Context context) { System.out.println("Push: startup for app " + appId); }
}
