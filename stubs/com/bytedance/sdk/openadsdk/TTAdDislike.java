/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
