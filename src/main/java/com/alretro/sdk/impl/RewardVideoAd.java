/*
 * Wraps the SDK's reward video ad behind the ExpressAd interface. loadAdWithParams merges extra
 * options into the inherited extras and asynchronously loads one ad for the slot. On success it
 * stores the ad and sets the inherited loaded flag. show displays the stored ad once, clearing the
 * flag first, and relays display and reward events to the AdEventListener. Load outcomes go to the
 * LoadCallback. Either listener may be unset, in which case its events are dropped.
 */
package com.alretro.sdk.impl;

import android.app.Activity;
import android.os.Bundle;

import com.alretro.sdk.ad.ExpressAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.EcpmInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class RewardVideoAd extends BaseAdRequest implements ExpressAd {
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;
    private LoadCallback loadCallback;
    private AdEventListener showCallback;

    public RewardVideoAd(Activity activity, String adSlotId, Map<String, Object> options) {
        super(activity, adSlotId, options);
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void setEventListener(AdEventListener callback) {
        this.showCallback = callback;
    }

    @Override
    public EcpmInfo getEcpmInfo(){
        // When nothing has loaded yet, EcpmInfoImpl.create receives null instead of the mediation
        // manager's value.
        return EcpmInfoImpl.create(rewardVideoAd == null ? null : rewardVideoAd.getMediationManager().getShowEcpm());
    }

    @Override
    public void setLoadCallback(LoadCallback listener) {
        this.loadCallback = listener;
    }

    @Override
    public void show(Activity activity,HashMap<String, String> options) {
        // When no ad is ready, show returns without any log or callback. The flag is cleared
        // before display, so each loaded ad is shown at most once.
        if (rewardVideoAd != null && loaded) {
            loaded = false;
            // The interaction listener is re-attached on every show, and it looks up showCallback
            // only when each event arrives.
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Logger.debug("onAdShow");
                    if (showCallback != null) {
                        showCallback.onShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    Logger.debug("onAdVideoBarClick");
                }

                @Override
                public void onAdClose() {
                    Logger.debug("onAdClose");
                    if (showCallback != null){
                        showCallback.onClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Logger.debug("onVideoComplete");
                    if (showCallback != null){
                        showCallback.onVideoComplete();
                    }
                }

                // Playback errors reach the event listener as a Throwable with no message, because
                // the SDK hands over no details here.
                @Override
                public void onVideoError() {
                    Logger.debug("onVideoError");
                    if (showCallback != null){
                        showCallback.onError(new Throwable());
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    Logger.debug("onRewardArrived v:"+isRewardValid+" c:"+rewardType);
                    if (showCallback != null) {
                        showCallback.onStateChanged(isRewardValid,rewardType,extraInfo);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Logger.debug("onSkippedVideo");
                }
            });
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean isReady() {
        // Matches the test in show, so true means the next show call will play the stored ad.
        return rewardVideoAd != null && loaded;
    }

    @Override
    public void loadAdWithParams(Map<String, Object> more) {

        // Entries of more are copied into the inherited extras before buildAdSlot, and they remain
        // there for later loads too.
        if (more != null) {
            Set<String> keys = more.keySet();
            for (String key : keys) {
                extras.put(key, more.get(key));
            }
        }

        adNative.loadRewardVideoAd(
                buildAdSlot().getAdSlot(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.debug("loadAdError code:"+code+" msg:"+message);

                        if (loadCallback != null){
                            loadCallback.onError(new Throwable("code:"+code+" msg:"+message));
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Logger.debug("loadAdSuccess");
                        // The flag and the stored ad are set before onSuccess, so the load
                        // callback can show the ad right away.
                        loaded = true;
                        rewardVideoAd = ad;
                        if (loadCallback != null){
                            loadCallback.onSuccess("");
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        Logger.debug("loadAdCached");
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        Logger.debug("loadAdCached =");
                        if (loadCallback != null){
                            loadCallback.onInfo("");
                        }
                    }
                });
    }
}
