/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Its view comes rendered; once on screen its video plays through. A dislike dismisses it.
 */
public class TTNativeExpressAd extends StandInAd {

    private final Context context;
    private AdInteractionListener interactionListener;
    private ExpressVideoAdListener videoListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onClickRetry();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoError(int errorCode, int extraCode);

        void onVideoLoad();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public View getExpressAdView() {
        return view(context);
    }

    @Override
    void onShow() {
        interactionListener.onAdShow(getExpressAdView(), 0);
        if (videoListener != null) {
            videoListener.onVideoLoad();
            videoListener.onVideoAdStartPlay();
            videoListener.onVideoAdComplete();
        }
    }

    @Override
    void onClick() {
        interactionListener.onAdClicked(getExpressAdView(), 0);
    }

    @Override
    boolean onLongClick() {
        dislike(dislikeCallback);
        close();
        interactionListener.onAdDismiss();
        return true;
    }
}
