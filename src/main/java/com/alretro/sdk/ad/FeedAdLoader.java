package com.alretro.sdk.ad;

import com.alretro.sdk.callback.LoadCallback;

import java.util.List;

/**
 * Loader for a batch of NativeExpressAd items, read back through getAdList.
 */
public interface FeedAdLoader {

    public void setLoadCallback(LoadCallback callback);

    public List<NativeExpressAd> getAdList();

    public void loadAd();

}
