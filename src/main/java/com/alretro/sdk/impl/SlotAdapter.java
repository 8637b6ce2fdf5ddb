package com.alretro.sdk.impl;

import android.text.TextUtils;

import com.alretro.sdk.config.AdSlotProvider;
import com.alretro.sdk.config.ImageSize;
import com.alretro.sdk.config.MediationSlotWrapper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

/**
 * Turns the builder's settings into an AdSlot for the ad SDK.
 */
class SlotAdapter implements AdSlotProvider {
    /**
     * Load-type flags. Any value other than these two maps to TTAdLoadType.UNKNOWN.
     */
    public static int PRELOAD = 0x01;
    public static int LOAD = 0x01 << 1;

    private AdSlot adSlot;

    private SlotAdapter(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public AdSlot getAdSlot() {
        return adSlot;
    }

    public static class SlotRequestBuilder {

        private String codeId;
        private ImageSize imageSize;
        private int adCount;
        private String userId;
        private int adLoadType;
        private int orientation;
        private MediationSlotWrapper mediationSlot;

        /**
         * Defaults are a 0 by 0 size, one ad, a normal load and orientation 1.
         */
        public SlotRequestBuilder() {
            this.imageSize = new ImageSize(0, 0);
            this.adCount = 1;
            this.adLoadType = LOAD;
            this.orientation = 1;
        }

        /**
         * imageSize must not be null, or reading its width here throws.
         */
        public AdSlotProvider build() {
            AdSlot.Builder builder = new AdSlot.Builder();
            if (getMediationSlot() != null) {
                builder.setMediationAdSlot(getMediationSlot().getMediationSlot());
            }
            // The user id is set only when it is non-empty.
            if (!TextUtils.isEmpty(getUserId())) {
                builder.setUserID(getUserId());
            }
            // No setter changes adLoadType, so the builder always maps it to LOAD.
            TTAdLoadType type = TTAdLoadType.LOAD;
            if (this.adLoadType == LOAD) {
                type = TTAdLoadType.LOAD;
            } else if (this.adLoadType == PRELOAD) {
                type = TTAdLoadType.PRELOAD;
            } else {
                type = TTAdLoadType.UNKNOWN;
            }

            return new SlotAdapter(builder
                    .setAdCount(getAdCount())
                    .setCodeId(getCodeId())
                    .setOrientation(getOrientation())
                    .setAdLoadType(type)
                    .setImageAcceptedSize(getImageSize().getWidth(), getImageSize().getHeight())
                    .build());
        }

        public int getAdCount() {
            return adCount;
        }

        public ImageSize getImageSize() {
            return imageSize;
        }

        public String getCodeId() {
            return codeId;
        }

        public MediationSlotWrapper getMediationSlot() {
            return mediationSlot;
        }


        public int getOrientation() {
            return orientation;
        }

        public String getUserId() {
            return userId;
        }

        public SlotRequestBuilder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public SlotRequestBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public SlotRequestBuilder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public SlotRequestBuilder setMediationSlot(MediationSlotWrapper mediationSlot) {
            this.mediationSlot = mediationSlot;
            return this;
        }

        public SlotRequestBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public SlotRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

}
