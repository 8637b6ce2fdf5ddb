package com.alretro.sdk.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alretro.sdk.ad.FeedAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.DislikeCallback;
import com.alretro.sdk.callback.RenderCallback;
import com.alretro.sdk.config.EcpmInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/**
 * Wraps one TTFeedAd and renders it into a container on show.
 */
class FeedAdImpl implements FeedAd {

    private TTFeedAd feedAd;


    AdEventListener eventListener;

    public FeedAdImpl(TTFeedAd feedAd) {
        this.feedAd = feedAd;
    }


    @Override
    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public EcpmInfo getEcpmInfo() {
        // Without a feed ad, the wrapper holds null and returns empty values.
        return EcpmInfoImpl.create(feedAd == null ? null : feedAd.getMediationManager().getShowEcpm());
    }


    @Override
    public void show(Activity activity, final ViewGroup container) {


        // The dislike dialog's onShow goes to the dislike callback, not to the ad's own onShow.
        feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(enforce);
                }
            }

            @Override
            public void onCancel() {
                if (dislikeCallback != null) {
                    dislikeCallback.onCancel();
                }
            }

            @Override
            public void onShow() {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                }
            }

        });
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Logger.debug(" onAdClicked ");
                if (eventListener != null) {
                    eventListener.onClick();
                }
            }


            @Override
            public void onAdShow() {
                Logger.debug(" onAdShow");
                if (eventListener != null) {
                    eventListener.onShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                // Code and message travel only in the text, for example "code:2 msg:fail".
                if (renderCallback != null) {
                    renderCallback.onError(new Throwable("code:" + code + " msg:" + msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean success) {
                Logger.debug("onRenderSuccess " + width + " " + height + " " + success);
                // The container is cleared first, so afterwards it holds only this ad's view.
                container.removeAllViews();
                View adView = feedAd.getAdView();
                // A view may have only one parent, so it is detached from any earlier one before
                // addView.
                if (adView.getParent() != null && adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.addView(adView);
                if (renderCallback != null) {
                    renderCallback.onRenderSuccess();
                }
            }
        });
        // Rendering starts only after both listeners are set, so no render result is missed.
        feedAd.render();

    }

    /**
     * Read when render events arrive, so it may be set after show as long as rendering hasn't
     * finished.
     */
    RenderCallback renderCallback;

    DislikeCallback dislikeCallback;

    @Override
    public void setRenderCallback(RenderCallback callback) {
        this.renderCallback = callback;
    }

    @Override
    public void setDislikeCallback(DislikeCallback callback) {
        this.dislikeCallback = callback;
    }
}
