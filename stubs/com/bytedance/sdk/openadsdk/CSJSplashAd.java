/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/**
 * Shown in the given container; a click on it is reported, then it closes.
 */
public class CSJSplashAd extends StandInAd {

    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot) {
        super(slot);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view(container.getContext()));
    }

    @Override
    void onShow() {
        listener.onSplashAdShow(this);
    }

    /**
     * Only a click closes this splash; the real splash also closes on skip or when its countdown
     * ends.
     */
    @Override
    void onClick() {
        listener.onSplashAdClick(this);
        close();
        listener.onSplashAdClose(this, 1);
    }
}
