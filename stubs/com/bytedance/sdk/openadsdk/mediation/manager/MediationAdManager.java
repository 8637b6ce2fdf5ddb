/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * One ad's manager: its eCPM info once the ad has been shown, else null.
 */
public class MediationAdManager {

    private final MediationAdEcpmInfo showEcpm;

    public MediationAdManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
