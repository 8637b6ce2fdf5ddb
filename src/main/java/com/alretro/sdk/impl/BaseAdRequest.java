package com.alretro.sdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alretro.sdk.config.AdSlotProvider;
import com.alretro.sdk.config.ImageSize;
import com.alretro.sdk.config.MediationSlotWrapper;

import java.util.Map;
import java.util.Set;

/**
 * Shared request state for loaders. extras holds the caller's map by reference.
 */
public abstract class BaseAdRequest {

    boolean loaded = false;
    public Map<String, Object> extras;

    public String codeId;

    public BaseAdRequest(Activity activity, String codeId, Map<String, Object> extras) {
        this.codeId = codeId;
        this.extras = extras;
    }

    /**
     * Values under the size and count keys must be Integers, and under the id keys Strings. A
     * present key with a null or other-typed value makes the cast throw.
     */
    AdSlotProvider buildAdSlot() {
        String userId = "";
        if (extras.containsKey("user_id")) {
            userId = (String) extras.get("user_id");
        }
        int width = 0;

        if (extras.containsKey("ad_key_width")) {
            width = (int) extras.get("ad_key_width");
        }

        int height = 0;

        if (extras.containsKey("ad_key_height")) {
            height = (int) extras.get("ad_key_height");
        }

        // One ad is requested unless ad_key_count is given.
        int adCount = 1;
        if (extras.containsKey("ad_key_count")) {
            adCount = (int) extras.get("ad_key_count");
        }

        String appId = "";

        if (extras.containsKey("AD_KEY_APP_ID")) {

            appId = (String) extras.get("AD_KEY_APP_ID");
        }

        String splash = "";

        if (extras.containsKey("AD_KEY_SPLASH_ID")) {
            splash = (String) extras.get("AD_KEY_SPLASH_ID");
        }


        MediationSlotWrapper.AdSlotBuilder builder = null;

        Set<String> keys = extras.keySet();

        // every key except the slot size, count and user id is passed on as a mediation extra
        for (String key : keys) {
            // AD_KEY_APP_ID and AD_KEY_SPLASH_ID are forwarded as extras too, besides feeding the
            // splash request below.
            if (TextUtils.equals("user_id", key) || TextUtils.equals("ad_key_width", key) || TextUtils.equals("ad_key_height", key) || TextUtils.equals("ad_key_count", key)) {
                continue;
            }
            if (builder == null) {
                builder = new MediationSlotWrapper.AdSlotBuilder();

            }
            builder.setExtra(key, extras.get(key));
        }

        // A splash request is added only when both the splash id and the app id are non-empty. The
        // app key is always sent empty.
        if (!TextUtils.isEmpty(splash) && !TextUtils.isEmpty(appId)) {
            if (builder == null) {
                builder = new MediationSlotWrapper.AdSlotBuilder();

            }
            builder.setSplashRequest(new MediationSlotWrapper.SplashRequest("pangle", splash, appId, ""));
        }

        SlotAdapter.SlotRequestBuilder slotRequestBuilder = new SlotAdapter.SlotRequestBuilder();

        // If no extras remain after filtering and there is no splash request, no mediation slot is
        // set.
        if (builder != null) {
            slotRequestBuilder.setMediationSlot(builder.build());
        }
        // Orientation is always 1 here. A missing width or height is sent as 0.
        slotRequestBuilder.setAdCount(adCount)
                .setCodeId(codeId)
                .setUserId(userId)
                .setOrientation(1)
                .setImageSize(new ImageSize(width, height));
        return slotRequestBuilder.build();
    }


}
