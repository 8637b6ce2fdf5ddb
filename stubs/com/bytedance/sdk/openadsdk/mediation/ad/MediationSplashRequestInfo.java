/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * A splash ad network's own ids, used when the mediation config gives no splash.
 */
public abstract class MediationSplashRequestInfo {

    private final String adnName;
    private final String slotId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
        this.adnName = adnName;
        this.slotId = slotId;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }
}
