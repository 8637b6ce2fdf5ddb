/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation;

import java.util.List;

public interface IMediationPreloadRequestInfo {
    int getAdType();

    List<String> getSlotIds();
}
