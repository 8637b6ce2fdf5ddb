/*
 * Checks the SDK facade end to end in Robolectric. Each test gets a fresh activity whose content
 * is a FrameLayout and an SDK already initialised with app id app-1, then drives a factory-made ad
 * through load, show, click and long click. Every callback of init and of the shared listeners is
 * appended to seen, so one equality asserts a test's whole event trace, order included. Loads
 * answer within the call; only the posted close of full-screen ads needs the main looper idled.
 * Preloads and refused calls are checked through the log tags they write.
 */
package com.alretro.sdk.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alretro.sdk.ad.BannerAd;
import com.alretro.sdk.ad.ExpressAd;
import com.alretro.sdk.ad.FeedAd;
import com.alretro.sdk.ad.FeedAdLoader;
import com.alretro.sdk.ad.InterstitialAd;
import com.alretro.sdk.ad.ListAdLoader;
import com.alretro.sdk.ad.NativeExpressAd;
import com.alretro.sdk.callback.AdEventListener;
import com.alretro.sdk.callback.DislikeCallback;
import com.alretro.sdk.callback.LoadCallback;
import com.alretro.sdk.callback.RenderCallback;
import com.alretro.sdk.config.AdInfo;
import com.alretro.sdk.config.EcpmInfo;
import com.alretro.sdk.config.SdkConfig;
import com.alretro.sdk.config.SdkFactory;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlreTroSdkTest {

    private Activity activity;
    private FrameLayout container;
    /**
     * Shared by init's callback and every listener below; since tests compare it whole, one extra,
     * missing or reordered event fails them.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        init("app-1");
        // Cleared after init so the init success entry and init's log lines don't count toward any
        // test's trace.
        seen.clear();
        ShadowLog.clear();
    }

    private void init(String appId) {
        SdkFactory config = new SdkConfig.Builder().setAppId(appId).setAppName("Test").setDebug(true).build2(activity);
        AlreTroSdk.init(activity, config, new AlreTroSdk.InitCallback() {
            @Override
            public void success() {
                seen.add("init success");
            }

            @Override
            public void fail(int code, String msg) {
                seen.add("init fail " + code + " " + msg);
            }
        });
    }

    /**
     * Reads the arguments as key, value pairs: extras("a", 1, "b", 2) gives {a=1, b=2}. A repeated
     * key keeps its last value, an odd count throws ArrayIndexOutOfBoundsException and a
     * non-String key throws ClassCastException.
     */
    private static Map<String, Object> extras(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Per the traces below, onInfo follows onSuccess only for reward and interstitial loads,
     * giving loaded then cached.
     */
    private final LoadCallback loads = new LoadCallback() {
        @Override
        public void onInfo(String event) {
            seen.add("cached");
        }

        @Override
        public void onError(Throwable throwable) {
            seen.add("error " + throwable.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            seen.add("loaded");
        }
    };

    private final AdEventListener events = new AdEventListener() {
        @Override
        public void onShow() {
            seen.add("show");
        }

        @Override
        public void onStateChanged(boolean enable, int flag, Bundle bundle) {
            seen.add("reward " + enable);
        }

        @Override
        public void onClick() {
            seen.add("click");
        }

        @Override
        public void onClose() {
            seen.add("close");
        }

        @Override
        public void onVideoComplete() {
            seen.add("complete");
        }

        @Override
        public void onVideoLoad() {
            seen.add("video load");
        }
    };

    private final DislikeCallback dislike = new DislikeCallback() {
        @Override
        public void onShow() {
            seen.add("dislike show");
        }

        @Override
        public void onSelected(boolean enforce) {
            seen.add("dislike selected");
        }

        @Override
        public void onCancel() {
            seen.add("dislike cancel");
        }
    };

    private List<String> preloads() {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TTMediationPreload")) {
            logged.add(item.msg);
        }
        return logged;
    }

    /**
     * Full-screen ads are added with addContentView, so they sit after the FrameLayout from setUp
     * as the last child of the content view.
     */
    private View lastContentView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The eCPM values reported once an ad's view has been on screen; the request id is a random
     * UUID per ad object.
     */
    private void assertShown(EcpmInfo info) {
        assertEquals("pangle", info.getSdkName());
        assertEquals("0", info.getECPM());
        assertFalse(info.getRequestId().isEmpty());
    }

    @Test
    public void setUpReadsTheAssetAndStartsTheAdSdk() throws Exception {
        init("app-1");
        assertEquals(Arrays.asList("init success"), seen);
        assertTrue(AlreTroSdk.initialized);
        assertTrue(Logger.enabled);
        // build2 sets the logging switch on every call: true after the debug build in init, false
        // after this build without setDebug.
        SdkConfig config = (SdkConfig) new SdkConfig.Builder().setAppId("app-2").build2(activity);
        assertEquals("app-2", config.getConfig().getAppId());
        assertEquals("alretro", config.getConfig().getMediationConfig().getCustomLocalConfig().getString("name"));
        assertFalse(Logger.enabled);
    }

    @Test
    public void preloadGroupsIdsByType() {
        AlreTroSdk.getFactory().initialize(activity, Arrays.asList(
                info("rewardVideoAd", "r1"), info("bannerAd", "b1"), info("rewardVideoAd", "r2")));
        // Ids of one type share a line, so r1 and r2 make one rewardVideoAd line (type 7) and the
        // single banner id makes another (type 1).
        assertEquals(Arrays.asList("preload type:7 ids:[r1, r2]", "preload type:1 ids:[b1]"), preloads());
    }

    private static AdInfo info(String type, String id) {
        AdInfo info = new AdInfo();
        info.setType(type);
        info.setId(id);
        return info;
    }

    @Test
    public void splashBannerShowsOncePerLoad() {
        BannerAd banner = AlreTroSdk.getFactory().createBannerAd(activity, "splash-1", extras());
        banner.setLoadCallback(loads);
        banner.setEventListener(events);
        // loaded comes from the render callback, not the load callback. The load after finish
        // calls both onSplashLoadSuccess and onSplashRenderFail, and its only trace entry is the
        // error.
        banner.loadAd(3000);
        banner.show(true, container);
        assertEquals(1, container.getChildCount());
        assertShown(banner.getEcpmInfo());
        // A click reports click, removes the view and reports close, in that order.
        container.getChildAt(0).performClick();
        // There has been no new load since the last show, so this adds nothing and the container
        // stays empty.
        banner.show(true, container);
        assertEquals(0, container.getChildCount());
        activity.finish();
        // A finishing activity makes the render fail, reported as code 4002 with the message
        // activity is finishing.
        banner.loadAd(3000);
        assertEquals(Arrays.asList("loaded", "show", "click", "close", "error code:4002 msg:activity is finishing"), seen);
    }

    @Test
    public void feedAdsRenderIntoTheirContainers() {
        ListAdLoader loader = AlreTroSdk.getFactory().createListAdLoader(activity, "feed-1", extras("ad_key_count", 2));
        loader.setLoadCallback(loads);
        loader.loadAd();
        assertEquals(2, loader.getAdList().size());
        for (FeedAd ad : loader.getAdList()) {
            FrameLayout box = new FrameLayout(activity);
            container.addView(box);
            ad.setEventListener(events);
            ad.setDislikeCallback(dislike);
            ad.setRenderCallback(new RenderCallback() {
                @Override
                public void onError(Throwable throwable) {
                    seen.add("render error");
                }

                @Override
                public void onRenderSuccess() {
                    seen.add("rendered");
                }
            });
            // Per ad the trace is show, rendered, click, dislike show, dislike selected. The long
            // click ends in a dislike choice but, unlike the express ads below, brings no close.
            ad.show(activity, box);
            assertEquals(1, box.getChildCount());
            box.getChildAt(0).performClick();
            box.getChildAt(0).performLongClick();
            assertShown(ad.getEcpmInfo());
        }
        List<String> one = Arrays.asList("show", "rendered", "click", "dislike show", "dislike selected");
        List<String> both = new ArrayList<>(Arrays.asList("loaded"));
        both.addAll(one);
        both.addAll(one);
        assertEquals(both, seen);
    }

    @Test
    public void nativeExpressAdsShowInTheContainer() {
        FeedAdLoader loader = AlreTroSdk.getFactory().createFeedAdLoader(activity, "express-1", extras("ad_key_count", 2));
        loader.setLoadCallback(loads);
        loader.loadAd();
        assertEquals(2, loader.getAdList().size());
        for (NativeExpressAd ad : loader.getAdList()) {
            ad.setEventListener(events);
            ad.setDislikeCallback(dislike);
            ad.show(activity, container);
        }
        assertEquals(2, container.getChildCount());
        assertShown(loader.getAdList().get(0).getEcpmInfo());
        container.getChildAt(0).performClick();
        container.getChildAt(0).performLongClick();
        assertEquals(1, container.getChildCount());
        // Each express ad reports show twice, around video load and complete, as it is shown. The
        // long click on the first ad then removes its view, leaving one child, and adds close
        // after the dislike events.
        List<String> shown = Arrays.asList("show", "video load", "show", "complete");
        List<String> expected = new ArrayList<>(Arrays.asList("loaded"));
        expected.addAll(shown);
        expected.addAll(shown);
        expected.addAll(Arrays.asList("click", "dislike show", "dislike selected", "close"));
        assertEquals(expected, seen);
    }

    @Test
    public void rewardVideoShowsOncePerLoad() {
        ExpressAd reward = AlreTroSdk.getFactory().createExpressAd(activity, "reward-1", extras());
        reward.setLoadCallback(loads);
        reward.setEventListener(events);
        reward.loadAdWithParams(extras("user_id", "u1"));
        assertTrue(reward.isReady());
        // show consumes the load, so isReady turns false at once, before the close has run.
        reward.show(activity, new HashMap<>());
        assertFalse(reward.isReady());
        // Idling runs the close posted during show; the second show finds no load and adds nothing
        // to the trace.
        shadowOf(Looper.getMainLooper()).idle();
        reward.show(activity, new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "reward true", "close"), seen);
        assertShown(reward.getEcpmInfo());
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        InterstitialAd interstitial = AlreTroSdk.getFactory().createInterstitialAd(activity, "inter-1", extras());
        interstitial.setLoadCallback(loads);
        interstitial.setEventListener(events);
        interstitial.loadAd();
        assertTrue(interstitial.isReady());
        interstitial.show(activity, new HashMap<>());
        // The interstitial's view is the last content child. complete already fired during show,
        // so click follows it in the trace, and close waits for the idle.
        lastContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(interstitial.isReady());
        interstitial.show(activity, new HashMap<>());
        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "click", "close"), seen);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("alreTroLog");
        // The refused second show writes must loadAd first! as the last alreTroLog line and fires
        // no callback.
        assertEquals("must loadAd first!", logged.get(logged.size() - 1).msg);
        assertShown(interstitial.getEcpmInfo());
    }

    @Test
    public void everyLoadBuildsItsSlotFromTheExtras() {
        Map<String, Object> extras = extras("user_id", "u1", "ad_key_width", 300, "ad_key_height", 200,
                "ad_key_count", 2, "scene", "home", "AD_KEY_APP_ID", "a1", "AD_KEY_SPLASH_ID", "s1");
        ListAdLoader loader = AlreTroSdk.getFactory().createListAdLoader(activity, "feed-2", extras);
        AdSlot slot = ((BaseAdRequest) loader).buildAdSlot().getAdSlot();
        assertEquals("feed-2", slot.getCodeId());
        assertEquals("u1", slot.getUserID());
        assertEquals(300, slot.getImgAcceptedWidth());
        assertEquals(200, slot.getImgAcceptedHeight());
        assertEquals(2, slot.getAdCount());
        MediationAdSlot mediation = slot.getMediationAdSlot();
        // Keys the slot consumes (user_id, ad_key_width, ad_key_height, ad_key_count) stay out of
        // the mediation extras; every other key passes through.
        assertEquals(new HashSet<>(Arrays.asList("scene", "AD_KEY_APP_ID", "AD_KEY_SPLASH_ID")), mediation.getExtraObject().keySet());
        // AD_KEY_SPLASH_ID and AD_KEY_APP_ID are also turned into the splash request info, with
        // slot id s1 and app id a1.
        assertEquals("s1", mediation.getMediationSplashRequestInfo().getSlotId());
        assertEquals("a1", mediation.getMediationSplashRequestInfo().getAppId());
        loader.loadAd();
        assertEquals(2, loader.getAdList().size());
        // The loader keeps reading the caller's map, so changing it after creation changes the
        // next load: 2 ads before, 1 after.
        extras.put("ad_key_count", 1);
        loader.loadAd();
        assertEquals(1, loader.getAdList().size());
    }

    @Test
    public void ecpmIsEmptyUntilAnAdIsShownAndDiffersPerAd() {
        ExpressAd first = AlreTroSdk.getFactory().createExpressAd(activity, "reward-2", extras());
        EcpmInfo none = first.getEcpmInfo();
        // Before any show the request id and eCPM are empty strings and the SDK name is null, not
        // empty.
        assertEquals("", none.getRequestId());
        assertEquals("", none.getECPM());
        assertNull(none.getSdkName());
        ExpressAd second = AlreTroSdk.getFactory().createExpressAd(activity, "reward-2", extras());
        for (ExpressAd ad : Arrays.asList(first, second)) {
            ad.loadAdWithParams(null);
            assertEquals("", ad.getEcpmInfo().getRequestId());
            ad.show(activity, new HashMap<>());
        }
        // Two ads on the same code id get different request ids, since each ad object draws its
        // own.
        assertNotEquals(first.getEcpmInfo().getRequestId(), second.getEcpmInfo().getRequestId());
    }

    @Test
    public void callerMistakesGiveNullOrLoadErrors() {
        AdFactory factory = AlreTroSdk.getFactory();
        // Two mistakes per factory method: an empty code id with valid extras, then a valid code
        // id with null extras.
        for (String codeId : Arrays.asList("", "code-1")) {
            Map<String, Object> extras = codeId.isEmpty() ? extras() : null;
            assertNull(factory.createBannerAd(activity, codeId, extras));
            assertNull(factory.createListAdLoader(activity, codeId, extras));
            assertNull(factory.createFeedAdLoader(activity, codeId, extras));
            assertNull(factory.createExpressAd(activity, codeId, extras));
            assertNull(factory.createInterstitialAd(activity, codeId, extras));
        }
        // Each of the ten refused calls, five methods times two mistakes, writes one alreTroLog
        // line.
        assertEquals(10, ShadowLog.getLogsForTag("alreTroLog").size());

        // An empty app id fails init with 4000 and leaves initialized false; the factory fetched
        // above still builds ads.
        init("");
        assertFalse(AlreTroSdk.initialized);
        BannerAd banner = factory.createBannerAd(activity, "c", extras());
        banner.setLoadCallback(loads);
        banner.loadAd(3000);
        ListAdLoader list = factory.createListAdLoader(activity, "c", extras());
        list.setLoadCallback(loads);
        list.loadAd();
        FeedAdLoader feed = factory.createFeedAdLoader(activity, "c", extras());
        feed.setLoadCallback(loads);
        feed.loadAd();
        ExpressAd reward = factory.createExpressAd(activity, "c", extras());
        reward.setLoadCallback(loads);
        reward.loadAdWithParams(null);
        InterstitialAd interstitial = factory.createInterstitialAd(activity, "c", extras());
        interstitial.setLoadCallback(loads);
        interstitial.loadAd();
        // Every load then fails through onError with 4001, since the ad SDK is not started, and no
        // ad reports loaded.
        String error = "error code:4001 msg:sdk not started";
        assertEquals(Arrays.asList("init fail 4000 app id is empty", error, error, error, error, error), seen);
    }

    @Test
    public void slotRulesForExtrasAndSplashRequest() {
        AdSlot bare = ((BaseAdRequest) AlreTroSdk.getFactory().createListAdLoader(activity, "c",
                extras("user_id", "u1", "ad_key_count", 3))).buildAdSlot().getAdSlot();
        // With only slot-consumed keys, no mediation slot is set at all, so getMediationAdSlot
        // gives null.
        assertNull(bare.getMediationAdSlot());
        AdSlot noApp = ((BaseAdRequest) AlreTroSdk.getFactory().createListAdLoader(activity, "c",
                extras("AD_KEY_SPLASH_ID", "s1", "AD_KEY_APP_ID", ""))).buildAdSlot().getAdSlot();
        // Both splash keys still pass into the extras, but an empty app id leaves no splash
        // request info.
        assertEquals(2, noApp.getMediationAdSlot().getExtraObject().size());
        assertNull(noApp.getMediationAdSlot().getMediationSplashRequestInfo());
    }

    @Test
    public void preloadSkipsUnknownTypesAndKeepsNoIdsFromAnEarlierCall() {
        AdFactory factory = AlreTroSdk.getFactory();
        // videoAd gives no preload line. The expected order, drawAd type 9 before splashAd type 3,
        // differs from the input order.
        factory.initialize(activity, Arrays.asList(info("splashAd", "s1"), info("videoAd", "v1"), info("drawAd", "d1")));
        // This call's lines hold only i1 and n1, so no ids from the first call are kept.
        factory.initialize(activity, Arrays.asList(info("nativeAd", "n1"), info("interstitialAd", "i1")));
        assertEquals(Arrays.asList("preload type:9 ids:[d1]", "preload type:3 ids:[s1]",
                "preload type:2 ids:[i1]", "preload type:5 ids:[n1]"), preloads());
    }
}
