/*
 * Builds the ad objects behind the factory interface and preloads slot ids through the SDK's
 * mediation manager. Each create method first runs hasInvalidOptions and returns null when the
 * slot id is empty or the options are null. Otherwise it returns the matching implementation:
 * RewardVideoAd for express, SplashAd for banner, NativeExpressAdLoader for feed, FeedAd for list,
 * and FullScreenVideoAd for interstitial. initialize sorts AdInfo entries into static per-type
 * lists, turns each non-empty group into one preload request, and then resets the lists.
 */
package com.alretro.sdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alretro.sdk.ad.BannerAd;
import com.alretro.sdk.ad.ExpressAd;
import com.alretro.sdk.ad.FeedAdLoader;
import com.alretro.sdk.ad.InterstitialAd;
import com.alretro.sdk.ad.ListAdLoader;
import com.alretro.sdk.config.AdInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PangleAdFactory implements AdFactory {

    /**
     * These lists are static, so every factory instance shares them. Each is null until initialize
     * meets its type, and it is set back to null once its preload request is built.
     */
    private static List<String> bannerIds;
    private static List<String> rewardVideoIds;
    private static ArrayList<String> splashIds;
    private static List<String> interstitialIds;
    private static List<String> nativeIds;
    private static ArrayList<String> drawIds;

    /**
     * Returns false only when the id is non-empty and the options are non-null. Otherwise it logs
     * one note for each missing part and returns true.
     */
    private boolean hasInvalidOptions(String adSlotId, Map<String, Object> options) {
        if (!TextUtils.isEmpty(adSlotId) && options != null) {
            return false;
        }
        String ret = "";

        if (TextUtils.isEmpty(adSlotId)) {
            ret += " 广告id为空 ";
        }
        if (options == null) {
            ret += "配置options不能为空 ";
        }

        Logger.error("checkOptions error " + ret);
        return true;
    }

    @Override
    public ExpressAd createExpressAd(Activity activity, String adSlotId, Map<String, Object> options) {
        if (hasInvalidOptions(adSlotId, options)) {
            return null;
        }
        return new RewardVideoAd(activity, adSlotId, options);
    }

    @Override
    public BannerAd createBannerAd(Activity activity, String adSlotId, Map<String, Object> options) {
        if (hasInvalidOptions(adSlotId, options)) {
            return null;
        }
        return new SplashAd(activity, adSlotId, options);
    }

    @Override
    public FeedAdLoader createFeedAdLoader(Activity activity, String adSlotId, Map<String, Object> options) {
        if (hasInvalidOptions(adSlotId, options)) {
            return null;
        }
        return new NativeExpressAdLoader(activity, adSlotId, options);
    }

    @Override
    public void initialize(Activity activity, List<AdInfo> slotIds) {
        List<IMediationPreloadRequestInfo> infos = new ArrayList<>();
        for (AdInfo adInfo : slotIds) {
            List<String> list = null;
            // The type is matched on exact strings, and each group's list is created lazily the
            // first time that type appears.
            if (TextUtils.equals(adInfo.getType(), "bannerAd")) {
                if (bannerIds == null) {
                    bannerIds = new ArrayList<>();
                }
                list = bannerIds;
            } else if (TextUtils.equals(adInfo.getType(), "rewardVideoAd")) {
                if (rewardVideoIds == null) {
                    rewardVideoIds = new ArrayList<>();
                }
                list = rewardVideoIds;
            } else if (TextUtils.equals(adInfo.getType(), "interstitialAd")) {
                if (interstitialIds == null) {
                    interstitialIds = new ArrayList<>();
                }
                list = interstitialIds;
            } else if (TextUtils.equals(adInfo.getType(), "splashAd")) {
                if (splashIds == null) {
                    splashIds = new ArrayList<>();
                }
                // The splash and draw branches add the id right away and skip the shared add at
                // the end of the loop; the result is the same as for the other types.
                splashIds.add(adInfo.getId());
                continue;
            } else if (TextUtils.equals(adInfo.getType(), "nativeAd")) {
                if (nativeIds == null) {
                    nativeIds = new ArrayList<>();
                }
                list = nativeIds;
            } else if (TextUtils.equals(adInfo.getType(), "drawAd")) {
                if (drawIds == null) {
                    drawIds = new ArrayList<>();
                }
                drawIds.add(adInfo.getId());
                continue;
            } else {
                // An entry whose type matches none of the strings above is dropped without any
                // log.
                continue;
            }

            list.add(adInfo.getId());
        }

        // each collected group is preloaded under its mediation ad type code
        if (rewardVideoIds != null) {
            // Each request carries an empty default AdSlot and a copy of the ids. The static list
            // is then set to null, so a later initialize call starts a fresh group and does not
            // send these ids again.
            AdSlot adSlot = new AdSlot
                    .Builder()
                    .build();
            MediationPreloadRequestInfo infoVideo =
                    new MediationPreloadRequestInfo(
                            7, adSlot,
                            new ArrayList<String>(rewardVideoIds));
            infos.add(infoVideo);
            rewardVideoIds = null;
        }

        if (bannerIds != null) {
            AdSlot adSlot = new AdSlot
                    .Builder()
                    .build();
            MediationPreloadRequestInfo infoBanner =
                    new MediationPreloadRequestInfo(
                            1, adSlot,
                            new ArrayList<String>(bannerIds));
            infos.add(infoBanner);
            bannerIds = null;
        }

        if (interstitialIds != null) {
            AdSlot adSlot = new AdSlot
                    .Builder()
                    .build();
            MediationPreloadRequestInfo infoInterstitial =
                    new MediationPreloadRequestInfo(
                            2, adSlot,
                            new ArrayList<String>(interstitialIds));
            infos.add(infoInterstitial);
            interstitialIds = null;
        }

        if (nativeIds != null) {
            AdSlot adSlot = new AdSlot
                    .Builder()
                    .build();
            MediationPreloadRequestInfo infoNative =
                    new MediationPreloadRequestInfo(
                            5, adSlot,
                            new ArrayList<String>(nativeIds));
            infos.add(infoNative);
            nativeIds = null;
        }

        if (drawIds != null) {
            AdSlot adSlot = new AdSlot
                    .Builder()
                    .build();
            MediationPreloadRequestInfo infoDraw =
                    new MediationPreloadRequestInfo(
                            9, adSlot,
                            new ArrayList<String>(drawIds));
            infos.add(infoDraw);
            drawIds = null;
        }

        if (splashIds != null) {
            AdSlot adSlot = new AdSlot
                    .Builder()
                    .build();
            MediationPreloadRequestInfo infoSplash =
                    new MediationPreloadRequestInfo(
                            3, adSlot,
                            new ArrayList<String>(splashIds));
            infos.add(infoSplash);
            splashIds = null;
        }

        // The preload list is passed even when no group was filled, in which case it is empty.
        TTAdSdk.getMediationManager().preload(activity, infos, 2, 2 );
    }

    @Override
    public ListAdLoader createListAdLoader(Activity activity, String adSlotId, Map<String, Object> options) {
        if (hasInvalidOptions(adSlotId, options)) {
            return null;
        }
        return new FeedAd(activity, adSlotId, options);
    }

    @Override
    public InterstitialAd createInterstitialAd(Activity activity, String adSlotId, Map<String, Object> options) {
        if (hasInvalidOptions(adSlotId, options)) {
            return null;
        }
        return new FullScreenVideoAd(activity, adSlotId, options);
    }
}
