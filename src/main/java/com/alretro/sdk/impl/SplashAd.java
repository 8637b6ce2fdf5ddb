/*
 * Wraps the SDK's CSJ splash ad behind the BannerAd interface. loadAd(timeOut) merges extras and
 * requests a splash ad with that timeout. The ad counts as loaded only after it has rendered, not
 * after it has merely loaded. show then attaches event forwarding and draws the splash view into
 * the given container, once per load. Load and render failures both reach the LoadCallback as
 * errors, and display events go to the AdEventListener.
 */
package com.alretro.sdk.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.alretro.sdk.ad.BannerAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.EcpmInfo;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Map;
import java.util.Set;

class SplashAd extends BaseAdRequest implements BannerAd {
    private String adSlotId = "";

    private TTAdNative adNative;
    private CSJSplashAd splashAd;


    private LoadCallback loadCallback;

    private AdEventListener showCallback;

    public SplashAd(Activity context, String adSlotId, Map<String, Object> options) {
        super(context, adSlotId, options);
        adNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void setEventListener(AdEventListener callback) {
        this.showCallback = callback;
    }

    @Override
    public EcpmInfo getEcpmInfo(){
        // Before a successful render there is no stored ad, so EcpmInfoImpl.create receives null.
        return EcpmInfoImpl.create(splashAd == null ? null : splashAd.getMediationManager().getShowEcpm());
    }

    @Override
    public void setLoadCallback(LoadCallback listener) {
        this.loadCallback = listener;
    }

    @Override
    public void show(boolean gdt, ViewGroup container) {
        // Nothing happens until a render has succeeded. Clearing the flag before display means a
        // second call needs a new load.
        if (splashAd != null && loaded) {
            loaded = false;
            // The listener forwards show, click and close to the event listener that is set at the
            // moment each event fires; the close type is not passed on.
            splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd splashAd) {
                    Logger.debug("onAdShow");
                    if (showCallback != null) {
                        showCallback.onShow();
                    }
                }

                @Override
                public void onSplashAdClick(CSJSplashAd splashAd) {
                    Logger.debug("onSplashAdClick");
                    if (showCallback != null){
                        showCallback.onClick();
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                    Logger.debug("onSplashAdClose");
                    if (showCallback != null){
                        showCallback.onClose();
                    }
                }
            });
            // The view is placed in the container supplied by the caller, which must be attached
            // and able to show it.
            splashAd.showSplashView(container);
        }
    }

    @Override
    public void loadAd(int timeOut) {
        load(timeOut, null);
    }

    /**
     * The timeout value goes straight to loadSplashAd, and entries of more are merged into the
     * inherited extras before the slot is built.
     */
    public void load(int timeOut, Map<String, Object> more) {

        if (more != null) {
            Set<String> keys = more.keySet();
            for (String key : keys) {
                extras.put(key, more.get(key));
            }
        }

        adNative.loadSplashAd(buildAdSlot().getAdSlot(), new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {
                Logger.debug("onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Logger.debug("loadAdError code:" + error.getCode() + " msg:" + error.getMsg());
                if (loadCallback != null) {
                    loadCallback.onError(new Throwable("code:" + error.getCode() + " msg:" + error.getMsg()));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.debug("onSplashRenderSuccess ");
                // The flag and the ad are set before onSuccess, so the callback can call show
                // immediately.
                loaded = true;
                splashAd = ad;
                if (loadCallback != null) {
                    loadCallback.onSuccess("");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Logger.debug("onSplashRenderFail code:" + error.getCode() + " msg:" + error.getMsg());
                if (loadCallback != null) {
                    loadCallback.onError(new Throwable("code:" + error.getCode() + " msg:" + error.getMsg()));
                }
            }
        }, timeOut);
    }

}
