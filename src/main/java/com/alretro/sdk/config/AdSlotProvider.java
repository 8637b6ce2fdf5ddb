package com.alretro.sdk.config;

import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * Supplies the finished AdSlot for a load call on the ad SDK.
 */
public interface AdSlotProvider {

    public AdSlot getAdSlot();

}
