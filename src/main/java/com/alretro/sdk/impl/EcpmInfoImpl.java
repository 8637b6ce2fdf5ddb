package com.alretro.sdk.impl;

import com.alretro.sdk.config.EcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

class EcpmInfoImpl implements EcpmInfo {

    private MediationAdEcpmInfo ecpmInfo;

    private EcpmInfoImpl(MediationAdEcpmInfo ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    /**
     * info may be null. In that case the getters return empty strings, except getSdkName, which
     * returns null.
     */
    public static EcpmInfo create(MediationAdEcpmInfo info) {
        return new EcpmInfoImpl(info);
    }

    @Override
    public String getRequestId() {
        return ecpmInfo == null ? "" : ecpmInfo.getRequestId();
    }

    @Override
    public String getSdkName() {
        return ecpmInfo == null ? null : ecpmInfo.getSdkName();
    }

    @Override
    public String getECPM() {
        return ecpmInfo == null ? "" : ecpmInfo.getEcpm();
    }

}
