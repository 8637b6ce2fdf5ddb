/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
