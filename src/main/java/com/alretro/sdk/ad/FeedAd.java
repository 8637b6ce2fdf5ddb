package com.alretro.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.DislikeCallback;
import com.alretro.sdk.callback.RenderCallback;
import com.alretro.sdk.config.EcpmInfo;

/**
 * A single feed ad. Set the render callback before show to learn whether rendering worked.
 */
public interface FeedAd {

    public void setEventListener(AdEventListener eventListener);

    public EcpmInfo getEcpmInfo();


    public void show(Activity activity, ViewGroup container);

    public void setRenderCallback(RenderCallback callback);

    public void setDislikeCallback(DislikeCallback callback);
}
