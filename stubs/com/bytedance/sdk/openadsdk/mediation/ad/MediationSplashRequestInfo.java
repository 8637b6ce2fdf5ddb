/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * A splash ad network's own ids, used when the mediation config gives no splash. The stand-in
 * keeps the slot and app ids; the network's name and app key have no use here.
 */
public abstract class MediationSplashRequestInfo {

    private final String slotId;
    private final String appId;

    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
        this.slotId = slotId;
        this.appId = appId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }
}
