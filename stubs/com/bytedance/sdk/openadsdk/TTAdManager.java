/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
