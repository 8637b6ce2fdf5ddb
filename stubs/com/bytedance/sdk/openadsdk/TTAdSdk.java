/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * Keeps the config given to init; start succeeds when that config has an app id.
 */
public class TTAdSdk {

    private static TTAdConfig config;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        started = config != null && !TextUtils.isEmpty(config.getAppId());
        if (started) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static MediationManager getMediationManager() {
        return new MediationManager();
    }
}
