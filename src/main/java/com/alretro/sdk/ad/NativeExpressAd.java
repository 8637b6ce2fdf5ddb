package com.alretro.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.DislikeCallback;
import com.alretro.sdk.config.EcpmInfo;

/**
 * A single loaded express ad. show places its view into the given container.
 */
public interface NativeExpressAd {

    public void setEventListener(AdEventListener eventListener);

    public EcpmInfo getEcpmInfo();


    public void show(final Activity activity, ViewGroup container);

    /**
     * Dislike events are forwarded to the callback held when they fire.
     */
    public void setDislikeCallback(DislikeCallback callback);
}
