/* Stand-in for ByteDance's ad SDK (see README): not the real SDK, only what com.alretro.sdk calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

import java.util.UUID;

/**
 * What every stand-in ad shares: a plain view naming its code id, whose coming on screen is the
 * ad's show, a click its click; and the eCPM info that the ad has once shown.
 */
abstract class StandInAd {

    final AdSlot slot;
    private final String requestId = UUID.randomUUID().toString();
    private boolean shown;
    private TextView view;

    StandInAd(AdSlot slot) {
        this.slot = slot;
    }

    public MediationAdManager getMediationManager() {
        return new MediationAdManager(shown ? new MediationAdEcpmInfo("pangle", "0", requestId) : null);
    }

    View view(Context context) {
        if (view == null) {
            view = new TextView(context);
            view.setText("Ad " + slot.getCodeId());
            view.setOnClickListener(v -> onClick());
            view.setOnLongClickListener(v -> onLongClick());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    shown = true;
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /** A full-screen ad: its view covers the activity, plays at once and closes on the next loop. */
    void play(Activity activity) {
        activity.addContentView(view(activity), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Closes with no user action; a real full-screen ad stays until it ends or the user closes
        // it.
        view.post(() -> {
            close();
            onClose();
        });
    }

    void close() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    abstract void onShow();

    abstract void onClick();

    void onClose() {
    }

    /** Feed and express ads: a long click is the user's dislike, through the dialog to a choice. */
    boolean onLongClick() {
        return false;
    }

    /**
     * Picks the first reason at once, with no dialog; the real dislike shows a dialog and waits
     * for the user's choice.
     */
    static void dislike(TTAdDislike.DislikeInteractionCallback callback) {
        if (callback != null) {
            callback.onShow();
            callback.onSelected(0, "Not interested", false);
        }
    }
}
