package com.alretro.sdk.ad;

import android.app.Activity;

import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.EcpmInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Express ad loaded with a params map. Check isReady before calling show with an Activity and a
 * placement map.
 */
public interface ExpressAd {

    public void setEventListener(AdEventListener eventListener);

    public EcpmInfo getEcpmInfo();

    public void setLoadCallback(LoadCallback callback);

    public void show(Activity activity, HashMap<String, String> placement);

    public boolean isReady();

    public void loadAdWithParams(Map<String, Object> params);
}
