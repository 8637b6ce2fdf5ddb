package com.alretro.sdk.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alretro.sdk.ad.NativeExpressAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.DislikeCallback;
import com.alretro.sdk.config.EcpmInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Wraps one TTNativeExpressAd and forwards its events to this SDK's own listener and dislike
 * callback.
 */
public class NativeExpressAdImpl implements NativeExpressAd {


    private AdEventListener eventListener;
    private TTNativeExpressAd expressAd;
    DislikeCallback dislikeCallback;

    public NativeExpressAdImpl(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }


    @Override
    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }


    @Override
    public EcpmInfo getEcpmInfo() {
        // Builds a fresh wrapper on every call from the ad's current show eCPM.
        return EcpmInfoImpl.create(expressAd.getMediationManager().getShowEcpm());
    }

    @Override
    public void show(Activity activity, ViewGroup container) {


        // Listeners are attached on every show, replacing those from an earlier call.
        // eventListener and dislikeCallback are read when events fire, so either may be set after
        // show.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.debug("ExpressInteraction onAdClicked");
                if (eventListener != null) {
                    eventListener.onClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.debug("ExpressInteraction onAdShow");
                if (eventListener != null) {
                    eventListener.onShow();
                }
            }

            // Render results are only logged. No render callback is offered by this class.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.debug("ExpressInteraction onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.debug("ExpressInteraction onRenderSuccess");
            }

            @Override
            public void onAdDismiss() {
                Logger.debug("ExpressInteraction onAdDismiss");
                if (eventListener != null) {
                    eventListener.onClose();
                }
            }
        });
        expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onClickRetry() {
                Logger.debug("onClickRetry");
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                Logger.debug("onProgressUpdate l:" + current + " p:" + duration);
            }

            @Override
            public void onVideoAdComplete() {
                Logger.debug("onVideoAdComplete");
                if (eventListener != null) {
                    eventListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoAdContinuePlay() {
                Logger.debug("onVideoAdContinuePlay");
            }

            @Override
            public void onVideoAdPaused() {
                Logger.debug("onVideoAdPaused");
                if (eventListener != null) {
                    eventListener.onVideoPause();
                }
            }

            // Video start also fires onShow, so a video ad can report onShow twice: here and from
            // onAdShow.
            @Override
            public void onVideoAdStartPlay() {
                Logger.debug("onVideoAdStartPlay");
                if (eventListener != null) {
                    eventListener.onShow();
                }
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                Logger.debug("onVideoError");
                if (eventListener != null) {
                    // The two codes are carried only in the message text, for example "i:3 j:5".
                    eventListener.onError(new Throwable("i:" + errorCode + " j:" + extraCode));
                }
            }

            @Override
            public void onVideoLoad() {
                Logger.debug("onVideoLoad");
                if (eventListener != null) {
                    eventListener.onVideoLoad();
                }
            }
        });

        // With no dislike callback set, these events are only logged.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                Logger.debug("Dislike onCancel");
                if (dislikeCallback != null)
                    dislikeCallback.onCancel();
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Only the flag is passed on. The option index and text are dropped.
                Logger.debug("Dislike onSelected b:" + enforce);
                if (dislikeCallback != null)
                    dislikeCallback.onSelected(enforce);
            }

            @Override
            public void onShow() {
                Logger.debug("Dislike onShow");
                if (dislikeCallback != null)
                    dislikeCallback.onShow();
            }
        });
        View express = expressAd.getExpressAdView();
        // If the ad has no view, nothing is added and show returns quietly.
        if (express != null) {
            // A view can have only one parent, so it is detached from any earlier container first.
            // Otherwise addView throws IllegalStateException.
            ViewGroup parent = (ViewGroup) express.getParent();
            if (parent != null) {
                parent.removeView(express);
            }
            container.addView(express);
        }
    }

    @Override
    public void setDislikeCallback(DislikeCallback callback) {
        this.dislikeCallback = callback;
    }
}
