/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

/**
 * A preload only logs its type and ids, so the slot is taken and has no use here.
 */
public class MediationPreloadRequestInfo implements IMediationPreloadRequestInfo {

    private final int adType;
    private final List<String> slotIds;

    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> slotIds) {
        this.adType = adType;
        this.slotIds = slotIds;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public List<String> getSlotIds() {
        return slotIds;
    }
}
