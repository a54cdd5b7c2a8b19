package com.smart.app.jijia.weather.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.app.jijia.weather.utils.ad.CommonLoadingAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdRequestConfig;
import app.ad.AdIntervalChecker;
import app.ad.RewardAdHelper;
import app.ad.SplashAdHelper;
import app.callback.ActivityTracker;
import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;

/** With no ad to be had, every page that asks for one gets "no ad" and goes on without it. */
@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {

    @Test
    public void pagesGoOnWithoutAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        // The splash ends at once, once, so the launcher goes on to its content.
        new SplashAdHelper().showSplashAd(activity, new FrameLayout(activity), "onCreate", "A971", events::add);
        assertEquals(List.of("onCreate"), events);

        // The feed row stays hidden and empty.
        FrameLayout row = new FrameLayout(activity);
        new CommonLoadingAdHelper(activity).showLoadingAd(row, new AdRequestConfig("E1019", "mine_page_middle"), 8);
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(0, row.getChildCount());

        // The reward video fails once, with no reward and no close.
        events.clear();
        RewardAdHelper.showRewardAd("voice_broadcast_reward_ad", activity, "J991", new RewardAdHelper.RewardAdCallback() {
            public void onRewarded() { events.add("rewarded"); }
            public void onClosed(boolean rewarded) { events.add("closed"); }
            public void onError(String message) { events.add("error"); }
        });
        assertEquals(List.of("error"), events);
    }

    @Test
    public void warmStartSplashCountsFromTheMoveToBackground() throws InterruptedException {
        long before = ActivityTracker.getInstance().getBackgroundTime();
        Thread.sleep(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().stop().get();
        // Activities that earlier tests left started keep the app in the foreground: stop them too.
        for (int i = 0; i < 100 && ActivityTracker.getInstance().getBackgroundTime() == before; i++) {
            ActivityTracker.getInstance().onActivityStopped(activity);
        }
        assertFalse(AdIntervalChecker.isIntervalElapsed(30_000L));
        assertTrue(AdIntervalChecker.isIntervalElapsed(0L));
    }

    @Test
    public void topBannerFollowsTheConfig() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loadConfig("{\"topfloatbanner\":{\"show\":0,\"fst\":60000}}");
        TopFloatBannerAdWrapper banner = new TopFloatBannerAdWrapper();
        banner.show(container.getContext(), container);
        assertNull(banner.showTimer);

        loadConfig("{\"topfloatbanner\":{\"show\":1,\"fst\":60000}}");
        banner.show(container.getContext(), container);
        assertNotNull(banner.showTimer);
        // Pausing drops the pending show; the next show starts the wait again.
        banner.onPause();
        assertNull(banner.showTimer);
        banner.show(container.getContext(), container);
        assertNotNull(banner.showTimer);
        banner.onPause();

        // After the first wait the banner asks for its ad; with none it shows nothing and tries again after ht.
        loadConfig("{\"topfloatbanner\":{\"show\":1,\"fst\":1,\"ht\":60000}}");
        banner.onResume();
        banner.show(container.getContext(), container);
        for (int i = 0; i < 100 && banner.showTimer != null; i++) {
            Thread.sleep(20);
        }
        assertNull(banner.showTimer);
        for (int i = 0; i < 100 && banner.showTimer == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(banner.showTimer);
        assertEquals(0, container.getChildCount());
        banner.onPause();
    }

    private static void loadConfig(String json) {
        PrefsUtil.applyString("weather_base_config_data", json);
        PrefsUtil.applyLong("jjnovel_base_config_data_time", System.currentTimeMillis());
        PrefsUtil.applyInt("last_app_version_code", 10005012);
        WeatherConfigModel.getInstance().loadConfig(null);
    }
}
