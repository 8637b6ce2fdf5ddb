package com.alretro.sdk.ad;

import android.view.ViewGroup;

import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.EcpmInfo;

/**
 * Banner ad contract. show takes a flag plus the container the banner uses.
 */
public interface BannerAd {


    public void setEventListener(AdEventListener eventListener);

    public EcpmInfo getEcpmInfo();

    public void setLoadCallback(LoadCallback callback);

    public void show(boolean show, ViewGroup container);


    void loadAd(int timeOut);
}
