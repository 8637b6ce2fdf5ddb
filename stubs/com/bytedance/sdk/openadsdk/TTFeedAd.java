/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends StandInAd {

    private final Context context;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public View getAdView() {
        return view(context);
    }

    public void render() {
        renderListener.onRenderSuccess(getAdView(), slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), true);
    }

    @Override
    void onShow() {
        renderListener.onAdShow();
    }

    @Override
    void onClick() {
        renderListener.onAdClick();
    }

    @Override
    boolean onLongClick() {
        dislike(dislikeCallback);
        return true;
    }
}
