package com.alretro.sdk.impl;

import android.app.Activity;

import com.alretro.sdk.ad.BannerAd;
import com.alretro.sdk.ad.ExpressAd;
import com.alretro.sdk.ad.FeedAdLoader;
import com.alretro.sdk.ad.InterstitialAd;
import com.alretro.sdk.ad.ListAdLoader;
import com.alretro.sdk.config.AdInfo;

import java.util.List;
import java.util.Map;

/**
 * Creates each ad type for a code id. AlreTroSdk.getFactory supplies the instance in use.
 */
public interface AdFactory {

    void initialize(Activity activity, List<AdInfo> infos);

    BannerAd createBannerAd(Activity activity, String codeId, Map<String, Object> extras);

    ListAdLoader createListAdLoader(Activity activity, String codeId, Map<String, Object> extras);

    FeedAdLoader createFeedAdLoader(Activity activity, String codeId, Map<String, Object> extras);

    ExpressAd createExpressAd(Activity activity, String codeId, Map<String, Object> extras);

    InterstitialAd createInterstitialAd(Activity activity, String codeId, Map<String, Object> extras);
}
