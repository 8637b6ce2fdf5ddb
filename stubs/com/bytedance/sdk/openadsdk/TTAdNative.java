/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load answers at once: an error before the SDK has started, else the ads that the slot asks for.
 */
public class TTAdNative {

    static final int NOT_STARTED = 4001;
    static final String NOT_STARTED_MSG = "sdk not started";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * Every load here calls back before returning, on the caller's thread, with ads made locally;
     * real loads are network requests whose callbacks come later.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_STARTED, NOT_STARTED_MSG);
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTFeedAd(context, slot));
        }
        listener.onFeedAdLoad(ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_STARTED, NOT_STARTED_MSG);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_STARTED, NOT_STARTED_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_STARTED, NOT_STARTED_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    /** Answers at once, so well within any timeout; a finishing activity can't render the splash. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onSplashLoadFail(new CSJAdError(NOT_STARTED, NOT_STARTED_MSG));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(slot);
        listener.onSplashLoadSuccess();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            listener.onSplashRenderFail(ad, new CSJAdError(4002, "activity is finishing"));
            return;
        }
        listener.onSplashRenderSuccess(ad);
    }
}
