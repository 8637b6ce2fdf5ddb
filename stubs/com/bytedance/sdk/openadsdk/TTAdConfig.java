/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Keeps what the stand-in reads: the app id and the mediation config. The app name and the debug
 * and mediation flags are taken and have no use here.
 */
public class TTAdConfig {

    private String appId;
    private MediationConfig mediationConfig;

    public String getAppId() {
        return appId;
    }

    public MediationConfig getMediationConfig() {
        return mediationConfig;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * The app name, debug flag and useMediation are dropped by this stub; the real TTAdConfig
         * keeps them.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            config.mediationConfig = mediationConfig;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
