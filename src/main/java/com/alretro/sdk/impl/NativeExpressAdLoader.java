package com.alretro.sdk.impl;

import android.app.Activity;

import com.alretro.sdk.ad.FeedAdLoader;
import com.alretro.sdk.ad.NativeExpressAd;
import com.alretro.sdk.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads native express ads through the banner express call and wraps each one.
 */
class NativeExpressAdLoader extends BaseAdRequest implements FeedAdLoader {

    private LoadCallback callback;
    private List<NativeExpressAd> adList = new ArrayList<>();
    private TTAdNative adNative;
    private String slotId = "";

    public NativeExpressAdLoader(Activity activity, String codeId, Map<String, Object> extras) {
        super(activity, codeId, extras);
        // The TTAdNative is bound to the activity passed here.
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }


    @Override
    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }


    @Override
    public List<NativeExpressAd> getAdList() {
        return adList;
    }


    /**
     * params are merged into the shared extras map and stay there for later loads. A repeated key
     * overwrites the earlier value.
     */
    public void loadAdWithParams(Map<String, Object> params) {

        if (params != null) {
            for (String key : params.keySet()) {
                extras.put(key, params.get(key));
            }
        }

        adNative.loadBannerExpressAd(buildAdSlot().getAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("loadError code:" + code + " msg:" + message);
                if (callback != null) {
                    callback.onError(new Throwable("code:" + code + " msg:" + message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Logger.debug("loadSuccess size:" + (list == null ? 0 : list.size()));

                // Each successful load replaces the previous list instead of adding to it.
                if (list != null) {
                    adList.clear();
                    for (TTNativeExpressAd ad : list) {
                        adList.add(new NativeExpressAdImpl(ad));
                    }
                }
                if (callback != null) {
                    // Success always reports an empty string.
                    callback.onSuccess("");
                }
            }
        });

    }

    @Override
    public void loadAd() {

        loadAdWithParams(null);
    }


}
