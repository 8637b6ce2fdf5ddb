package com.alretro.sdk.callback;

public abstract class DislikeCallback {
    /**
     * Optional hook with an empty default. onSelected and onCancel must be implemented.
     */
    public void onShow() {

    }

    public abstract void onSelected(boolean enforce);

    public abstract void onCancel();
}
