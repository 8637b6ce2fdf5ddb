package com.alretro.sdk.config;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a built MediationAdSlot. Only AdSlotBuilder can create one.
 */
public class MediationSlotWrapper {
    private MediationAdSlot mediationSlot;

    private MediationSlotWrapper(MediationAdSlot mediationSlot) {
        this.mediationSlot = mediationSlot;
    }

    public MediationAdSlot getMediationSlot() {
        return mediationSlot;
    }

    public static class SplashRequest extends MediationSplashRequestInfo {
        /**
         * Arguments are forwarded unchanged to the mediation splash request.
         */
        public SplashRequest(String adnName, String slotId, String appId, String appKey) {
            super(adnName, slotId, appId, appKey);
        }

    }

    public static class AdSlotBuilder {
        private SplashRequest splashRequest;
        private Map<String, Object> extras;

        public AdSlotBuilder() {
            this.extras = new HashMap<>();
        }

        public MediationSlotWrapper build() {
            MediationAdSlot.Builder builder = new MediationAdSlot.Builder();

            // No splash request is set unless one was given.
            if (getSplashRequest() != null) {
                builder.setMediationSplashRequestInfo(getSplashRequest());
            }
            // Extras are copied one by one. Calling setExtra again with the same key replaces the
            // earlier value.
            if (!extras.isEmpty()) {
                for (String key : extras.keySet()) {
                    builder.setExtraObject(key, extras.get(key));
                }
            }
            return new MediationSlotWrapper(builder.build());
        }

        public SplashRequest getSplashRequest() {
            return splashRequest;
        }

        public AdSlotBuilder setSplashRequest(SplashRequest splashRequest) {
            this.splashRequest = splashRequest;
            return this;
        }

        public AdSlotBuilder setExtra(String key, Object value) {
            extras.put(key, value);
            return this;
        }
    }
}
