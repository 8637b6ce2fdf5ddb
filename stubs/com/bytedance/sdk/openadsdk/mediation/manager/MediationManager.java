/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.List;

/**
 * There is no ad network to fetch from: preload logs each request it is given.
 */
public class MediationManager {

    public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
        for (IMediationPreloadRequestInfo request : requests) {
            Log.i("TTMediationPreload", "preload type:" + request.getAdType() + " ids:" + request.getSlotIds());
        }
    }
}
