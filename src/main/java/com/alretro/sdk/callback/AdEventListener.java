package com.alretro.sdk.callback;

import android.os.Bundle;

/**
 * Only onClose is required. Every other event has an empty default, so override just the ones you
 * need.
 */
public abstract class AdEventListener {


    public void onShow() {

    }


    public void onStateChanged(boolean enable, int flag, Bundle bundle) {

    }


    public void onClick() {

    }


    public abstract void onClose();


    public void onVideoComplete() {

    }


    //视频播放停止
    public void onVideoPause() {

    }


    public void onVideoLoad() {

    }

    public void onError(Throwable throwable) {

    }
}
