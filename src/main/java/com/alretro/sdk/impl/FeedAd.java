/*
 * Loads a feed ad batch for one slot through the ad SDK's native loader and keeps each result,
 * wrapped in FeedAdImpl, in a list that callers read through getAdList. loadAd and load merge any
 * extra options into the inherited extras, then build the slot from the base request. The SDK
 * answers asynchronously through a listener, which refills the list and then notifies the
 * registered LoadCallback.
 */
package com.alretro.sdk.impl;

import android.app.Activity;

import com.alretro.sdk.ad.ListAdLoader;
import com.alretro.sdk.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class  FeedAd extends BaseAdRequest implements ListAdLoader {
    private String adSlotId = "";
    /**
     * getAdList hands out this same list instance, and each non-null load result clears and
     * refills it, so a caller keeping the reference sees the newest batch.
     */
    private List<com.alretro.sdk.ad.FeedAd> feedAds = new ArrayList<>();

    private TTAdNative adNative;
    private LoadCallback loadCallback;

    public FeedAd(Activity activity, String adSlotId, Map<String, Object> options) {
        super(activity, adSlotId, options);
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void setLoadCallback(LoadCallback listener) {
        this.loadCallback = listener;
    }

    @Override
    public List<com.alretro.sdk.ad.FeedAd> getAdList() {
        return feedAds;
    }

    @Override
    public void loadAd() {
        load(null);
    }

    /**
     * Each entry of more is copied into the inherited extras before buildAdSlot runs, so it goes
     * into this and later requests; a null map adds nothing.
     */
    public void load(Map<String, Object> more) {

        if (more != null) {
            Set<String> keys = more.keySet();
            for (String key : keys) {
                extras.put(key, more.get(key));
            }
        }

        adNative.loadFeedAd(buildAdSlot().getAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("loadAdError code:" + code + " msg:" + message);

                if (loadCallback != null) {
                    loadCallback.onError(new Throwable("code:" + code + " msg:" + message));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Logger.debug("loadAdSuccess size:" + (ads == null ? 0 : ads.size()));
                // A null result leaves the previous batch in place, yet onSuccess below still
                // fires, so the list can be stale after a reported success.
                if (ads != null) {
                    feedAds.clear();
                    for (TTFeedAd ad : ads) {
                        feedAds.add(new FeedAdImpl(ad));
                    }
                }
                if (loadCallback != null) {
                    loadCallback.onSuccess("load Success");
                }
            }
        });
    }

}
