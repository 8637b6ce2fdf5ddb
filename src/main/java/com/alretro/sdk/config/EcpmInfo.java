package com.alretro.sdk.config;

/**
 * eCPM details for a shown ad, with every value returned as a string.
 */
public interface EcpmInfo {

    public String getRequestId();

    public String getSdkName();

    public String getECPM();

}
