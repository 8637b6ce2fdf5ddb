package com.alretro.sdk.ad;

import com.alretro.sdk.callback.LoadCallback;

import java.util.List;

/**
 * Loads a batch of FeedAd items, which are then read through getAdList.
 */
public interface ListAdLoader {

    public void setLoadCallback(LoadCallback callback);

    void loadAd();

    public List<FeedAd> getAdList();
}
