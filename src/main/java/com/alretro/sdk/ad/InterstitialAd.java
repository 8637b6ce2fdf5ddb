package com.alretro.sdk.ad;

import android.app.Activity;

import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.EcpmInfo;

import java.util.HashMap;

/**
 * Interstitial ad contract: load with loadAd, check isReady, then call show with an Activity and a
 * placement map.
 */
public interface InterstitialAd {

    void setEventListener(AdEventListener eventListener);

    EcpmInfo getEcpmInfo();

    void setLoadCallback(LoadCallback callback);

    void show(Activity activity, HashMap<String, String> placement);

    boolean isReady();

    void loadAd();

}
