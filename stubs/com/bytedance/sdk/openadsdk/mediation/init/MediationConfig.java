/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {

    private JSONObject customLocalConfig;

    public JSONObject getCustomLocalConfig() {
        return customLocalConfig;
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setCustomLocalConfig(JSONObject json) {
            config.customLocalConfig = json;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
