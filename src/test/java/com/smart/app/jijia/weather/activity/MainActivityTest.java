/*
 * Drives the main screen from a clean state: each test starts the WeatherServer and deletes all
 * saved regions, and tearDown deletes them again and sets exitAction back to 1. idle drains the
 * main looper repeatedly so work posted from background threads runs. startWithCity grants
 * consent, runs init, saves one city and waits for the save before building the activity. Tests
 * cover the consent screen, both consent choices, the weather page tabs, back handling, the
 * message task queue and a second start.
 */
package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.actmsg.ActMsgManager;
import com.smart.app.jijia.weather.actmsg.ActMsgTask;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;
import dialog.ExitDialog;
import repository.AddedRegionRepository;
import weatherserver.WeatherServer;

/** The app's start on the main screen: consent, first run, the weather page and its tabs, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        // First-start paths depend on there being no saved city, so every test begins with an
        // empty region table.
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    @After
    public void tearDown() {
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
        // One test sets exitAction to 0 on the shared config singleton; restoring 1 keeps later
        // tests on the dialog path.
        WeatherConfigModel.getInstance().getConfig().exitAction = 1;
    }

    private static void idle() throws InterruptedException {
        // 50 rounds of 20 ms, about 1 second. The repeated drains also catch work that a drained
        // task posts from another thread.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Adds visible, non-empty texts to out in depth-first order and returns out. A hidden view's
     * whole subtree is skipped.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** Agreed on an earlier start, with one saved city. */
    private static ActivityController<MainActivity> startWithCity() throws InterruptedException {
        PrefsUtil.applyBoolean("user_auth", true);
        // Application start-up already ran before consent was set here, so init is called by hand
        // to load what consent allows.
        WeatherApplication.getInstance().init();
        AddedRegion region = new AddedRegion();
        region.name = "天河区";
        region.code = "440106";
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        new AddedRegionRepository().saveRegion(region, saved);
        // saveRegion reports through the LiveData; any value, true or false, ends the wait, and
        // each pass idles about 1 second.
        while (saved.getValue() == null) {
            idle();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    @Test
    public void firstStartShowsTheConsentAndNothingElse() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // isShown also requires every ancestor to be visible, so the consent view is really on
        // screen.
        assertTrue(activity.findViewById(R.id.privacy_agree).isShown());
        // No adapter on the pager means the content pages were not built behind the consent.
        assertNull(((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeingWithNoCityOpensAddCity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.privacy_agree).performClick();
        idle();
        assertTrue(PrefsUtil.getBoolean("user_auth", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), next.getComponent().getClassName());
        // With no saved city, agreeing hands over to AddCityActivity and the main screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLimitedModeChoiceOpensExperienceMode() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.privacy_experience).performClick();
        idle();
        assertTrue(PrefsUtil.getBoolean("is_experience_mode", false));
        // Experience mode is recorded, but user_auth stays false, so consent is still not given.
        assertFalse(PrefsUtil.getBoolean("user_auth", false));
        assertEquals(ExperienceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedCityOpensTheWeatherPageOnHomeAndTheFourTabsSwitch() throws Exception {
        MainActivity activity = startWithCity().get();
        ViewPager mainPager = activity.findViewById(R.id.viewPager);
        // The pager's child order need not follow item order, so the weather page is picked as the
        // child that contains a tabLayout.
        assertEquals(1, mainPager.getCurrentItem());
        View weatherPage = ((ViewGroup) mainPager.getChildAt(0)).findViewById(R.id.tabLayout) != null
                ? mainPager.getChildAt(0) : mainPager.getChildAt(1);
        assertTrue(texts(weatherPage, new ArrayList<>()).contains("天河区"));
        TabLayout tabs = weatherPage.findViewById(R.id.tabLayout);
        ViewPager tabPager = weatherPage.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabPager.getCurrentItem());
        // The order 1, 2, 3, 0 selects every tab once and ends on the first, checking that the
        // inner pager follows each selection.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, tabPager.getCurrentItem());
        }
    }

    @Test
    public void backAsksWithTheExitDialogOrExitsOnASecondPressAsTheConfigSays() throws Exception {
        MainActivity activity = startWithCity().get();
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertFalse(activity.isFinishing());

        // With exitAction 0, the first back press shows a toast and no dialog, and the second
        // press finishes the activity. reset clears the earlier dialog, so the null check sees
        // only new dialogs.
        WeatherConfigModel.getInstance().getConfig().exitAction = 0;
        ShadowDialog.reset();
        activity.onBackPressed();
        assertEquals("再次按返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theQueueGoesOnPastTheHomeInterstitialAndASecondStartShowsTheSplashFirst() throws Exception {
        PrefsUtil.applyInt("alive_days", 3);
        ActivityController<MainActivity> first = startWithCity();
        // The first start wrote the upgrade check time.
        assertTrue(PrefsUtil.getLong("last_check_upgrade_time", 0L) > 0);
        // Another tab asks for the interstitial again, now configured: the ad stand-in answers "no ad".
        WeatherConfigModel.getInstance().getConfig().homeInterAdId = "C973";
        WeatherConfigModel.getInstance().getConfig().homeInterAdShowInterval = 0;
        ((TabLayout) first.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        // Nothing waits before a task of priority 5: the top banner's (4) has run too.
        List<String> ran = new ArrayList<>();
        ActMsgManager.getInstance().post(new ActMsgTask<MainActivity>("afterTopBanner", true, 5, new Class[]{MainActivity.class}) {
            @Override
            protected void call(MainActivity main) {
                ran.add("afterTopBanner");
                exeWhenHasActivity();
            }
        });
        // Checked right after post with no idle, so the task must have run synchronously inside
        // post.
        assertEquals(List.of("afterTopBanner"), ran);

        first.pause().stop().destroy();
        // Zeroing the time lets the final assertion show that the second start wrote it again.
        PrefsUtil.applyLong("last_check_upgrade_time", 0L);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // After the idle, the second start's window no longer has the FLAG_FULLSCREEN bit.
        assertEquals(0, second.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(PrefsUtil.getLong("last_check_upgrade_time", 0L) > 0);
    }
}
