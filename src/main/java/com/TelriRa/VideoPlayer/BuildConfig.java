package com.TelriRa.VideoPlayer;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
