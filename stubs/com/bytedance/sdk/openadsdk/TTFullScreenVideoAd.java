/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Shown, its video plays through at once; it closes on the next loop.
 */
public class TTFullScreenVideoAd extends StandInAd {

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity);
    }

    @Override
    void onShow() {
        listener.onAdShow();
        listener.onVideoComplete();
    }

    @Override
    void onClick() {
        listener.onAdVideoBarClick();
    }

    @Override
    void onClose() {
        listener.onAdClose();
    }
}
