package com.alretro.sdk.callback;

/**
 * Reports whether a feed ad rendered. Both methods must be implemented.
 */
public interface RenderCallback {

    public void onError(Throwable throwable);

    public void onRenderSuccess();
}
