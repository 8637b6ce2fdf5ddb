/*
 * Wraps the SDK's full-screen video ad behind the InterstitialAd interface: load fetches one ad
 * for the slot, and show displays it once. The inherited loaded flag and the stored ad together
 * gate show and isReady. A successful load sets both. Each show clears the flag, so every display
 * needs a fresh load first. Load results go to the LoadCallback, and display events go to the
 * AdEventListener. Either listener may be left unset, in which case its events are dropped.
 */
package com.alretro.sdk.impl;

import android.app.Activity;

import com.alretro.sdk.ad.InterstitialAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.EcpmInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FullScreenVideoAd extends BaseAdRequest implements InterstitialAd {
    private String adSlotId = "";

    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenVideoAd;
    private LoadCallback loadCallback;
    private AdEventListener showCallback;

    public FullScreenVideoAd(Activity activity, String adSlotId, Map<String, Object> options) {
        super(activity, adSlotId, options);
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void setEventListener(AdEventListener callback) {
        this.showCallback = callback;
    }

    @Override
    public EcpmInfo getEcpmInfo() {
        // Before any successful load the ad is null, so EcpmInfoImpl.create receives null rather
        // than the mediation manager's value.
        return EcpmInfoImpl.create(fullScreenVideoAd == null ? null : fullScreenVideoAd.getMediationManager().getShowEcpm());
    }

    @Override
    public void setLoadCallback(LoadCallback listener) {
        this.loadCallback = listener;
    }

    @Override
    public void show(Activity activity,HashMap<String, String> options) {
        // The flag is cleared before the ad is shown, so a second show without a new load logs an
        // error instead of replaying the same ad.
        if (fullScreenVideoAd != null && loaded) {
            loaded = false;
            // A fresh listener is attached on every show, and it forwards show, bar click, close
            // and completion to whichever event listener is set at the time each event fires.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (showCallback != null){
                        showCallback.onShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    if (showCallback != null){
                        showCallback.onClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (showCallback != null){
                        showCallback.onClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (showCallback != null){
                        showCallback.onVideoComplete();
                    }
                }

                @Override
                public void onSkippedVideo() {}
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }else {
            Logger.error("must loadAd first!");
        }
    }

    @Override
    public boolean isReady() {
        // Uses the same test as show, so a true result means the next show call will display the
        // ad.
        return fullScreenVideoAd != null && loaded;
    }


    @Override
    public void loadAd() {
        load(null);
    }

    public void load(Map<String, Object> more) {

        // Extra options are merged into the inherited extras before the slot is built, and they
        // stay there for later loads as well.
        if (more != null) {
            Set<String> keys = more.keySet();
            for (String key : keys) {
                extras.put(key, more.get(key));
            }
        }

        adNative.loadFullScreenVideoAd(buildAdSlot().getAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("loadAdError code:" + code + " msg:" + message);
                if (loadCallback != null) {
                    loadCallback.onError(new Throwable("code:" + code + " msg:" + message));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.debug("loadAdSuccess");
                // The flag and the ad are both set before onSuccess runs, so the callback can call
                // isReady or show directly.
                loaded = true;
                fullScreenVideoAd = ad;
                if (loadCallback != null) {
                    loadCallback.onSuccess("");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.debug("loadVideoCached");
            }

            // Only this variant, which receives the ad, reports onInfo to the load callback; the
            // variant without the ad only logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Logger.debug("loadVideoCached =");
                if (loadCallback != null) {
                    loadCallback.onInfo("");
                }
            }
        });
    }
}
