package com.alretro.sdk.config;

import android.content.Context;

import com.alretro.sdk.impl.Logger;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class SdkConfig implements SdkFactory {

    private TTAdConfig config;

    private SdkConfig() {
    }

    private SdkConfig(TTAdConfig config) {
        this.config = config;
    }

    /**
     * Joins the asset's lines and parses them as JSON. The line breaks are dropped, which JSON
     * allows. Any read or parse failure returns null.
     */
    private JSONObject readAsset(Context context, String fileName) {

        try (BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            return new JSONObject(builder.toString());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public SdkFactory createConfig(Context context, Builder builder) {
        // Our logging follows the builder's debug flag, while the ad SDK itself is always built
        // with debug off.
        Logger.enabled = builder.debug;
        // This is null if the asset is missing or invalid. It is handed to the mediation config as
        // is.
        JSONObject json = readAsset(context, "alretro_android_config.json");
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(builder.appId)
                .appName(builder.appName)
                .debug(false)
                .setMediationConfig(new MediationConfig.Builder()
                        .setCustomLocalConfig(json)
                        .build())
                .useMediation(true)
                .build();
        // Returns a new instance that holds the built config. The instance this is called on stays
        // without one.
        return new SdkConfig(config);
    }

    public TTAdConfig getConfig() {
        return config;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;

        /**
         * Fields never set stay null (ids) or false (debug).
         */
        public SdkFactory build2(Context context) {
            return new SdkConfig().createConfig(context, this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

    }
}
