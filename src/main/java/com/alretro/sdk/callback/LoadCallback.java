package com.alretro.sdk.callback;

/**
 * onInfo is optional with an empty default. onError and onSuccess must be implemented.
 */
public abstract class LoadCallback {

    public void onInfo(String event){

    }

    public abstract void onError(Throwable throwable);

    public abstract void onSuccess(String message);


}
