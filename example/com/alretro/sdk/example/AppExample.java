/*
 * Initialises the SDK, then loads and shows a reward video and a batch of native express ads in a
 * Robolectric activity, printing each callback through Printer and Events. Init comes first,
 * because the tests show that loads before a successful init only report a load error. The reward
 * is shown only when isReady says a load is waiting. The main looper is then idled so the ad's
 * posted close runs before the eCPM info is read. Each express ad goes into the one shared
 * container, where a click and a long click are played on it; the long click acts as the dislike.
 */
package com.alretro.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alretro.sdk.ad.ExpressAd;
import com.alretro.sdk.ad.FeedAdLoader;
import com.alretro.sdk.ad.NativeExpressAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.DislikeCallback;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.config.SdkConfig;
import com.alretro.sdk.impl.AlreTroSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * An app's use of the library, run under Robolectric as its host: set up the SDK, then load and
 * show a reward video and a native express ad, printing every callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // The tests show init calling success or fail before it returns, and an empty app id
        // failing with code 4000. build2 also switches logging on here because setDebug is true.
        AlreTroSdk.init(activity, new SdkConfig.Builder().setAppId("5001121").setAppName("Example").setDebug(true).build2(activity),
                new AlreTroSdk.InitCallback() {
                    @Override
                    public void success() {
                        System.out.println("init success");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        System.out.println("init fail " + code + " " + msg);
                    }
                });

        Map<String, Object> extras = new HashMap<>();
        extras.put("user_id", "user-1");
        // The factory returns null for an empty code id or for null extras, so reward would be
        // null with either; user_id ends up as the slot's user id.
        ExpressAd reward = AlreTroSdk.getFactory().createExpressAd(activity, "reward-901", extras);
        reward.setLoadCallback(new Printer("reward"));
        reward.setEventListener(new Events("reward"));
        // Loading answers within this call, so isReady is already true below; a second show
        // without a fresh load shows nothing.
        reward.loadAdWithParams(new HashMap<>());
        if (reward.isReady()) {
            reward.show(activity, new HashMap<>());
        }
        // The full-screen view closes in a task posted to the main looper; without this idle,
        // onClose never prints and the view stays over the activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Read after the show, because before any show the request id is an empty string.
        System.out.println("reward eCPM request id " + reward.getEcpmInfo().getRequestId());

        extras = new HashMap<>();
        // Width and height become the slot's accepted image size, 320 by 180 here.
        extras.put("ad_key_width", 320);
        extras.put("ad_key_height", 180);
        FeedAdLoader loader = AlreTroSdk.getFactory().createFeedAdLoader(activity, "express-902", extras);
        loader.setLoadCallback(new Printer("express"));
        loader.loadAd();
        for (NativeExpressAd ad : loader.getAdList()) {
            ad.setEventListener(new Events("express"));
            ad.setDislikeCallback(new DislikeCallback() {
                @Override
                public void onSelected(boolean enforce) {
                    System.out.println("express dislike selected " + enforce);
                }

                @Override
                public void onCancel() {
                    System.out.println("express dislike cancel");
                }
            });
            ad.show(activity, container);
            System.out.println("container holds " + container.getChildCount() + " ad view(s)");
            // Child 0 is always this pass's view. The long click below ends in a dislike choice,
            // which removes the ad's view, so each pass starts from an empty container and the
            // count line prints 1.
            container.getChildAt(0).performClick();
            container.getChildAt(0).performLongClick();
        }
    }

    static class Printer extends LoadCallback {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        @Override
        public void onInfo(String event) {
            System.out.println(name + " cached");
        }

        @Override
        public void onError(Throwable throwable) {
            System.out.println(name + " load error " + throwable.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            System.out.println(name + " loaded");
        }
    }

    static class Events extends AdEventListener {
        private final String name;

        Events(String name) {
            this.name = name;
        }

        @Override
        public void onShow() {
            System.out.println(name + " onShow");
        }

        @Override
        public void onClick() {
            System.out.println(name + " onClick");
        }

        @Override
        public void onVideoComplete() {
            System.out.println(name + " onVideoComplete");
        }

        @Override
        public void onStateChanged(boolean enable, int flag, Bundle bundle) {
            System.out.println(name + " reward valid=" + enable + " type=" + flag);
        }

        @Override
        public void onClose() {
            System.out.println(name + " onClose");
        }
    }
}
