package com.alretro.sdk.impl;

import android.util.Log;

/**
 * Output stays off until enabled is set, which SdkConfig does from the builder's debug flag.
 */
public class Logger {

    private static String tag = "alreTroLog";

    public static boolean enabled = false;

    public static void debug(String log) {

        if (enabled) {
            Log.d(tag, log);
        }

    }

    public static void error(String log) {
        if (enabled) {
            Log.e(tag, log);
        }
    }
}
