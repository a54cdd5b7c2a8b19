/*
 * Drives the air quality page and the AQI introduction page through Robolectric on a 360x780 dp
 * screen, checking only what a user could see and tap. The public static helpers idle,
 * drainRegionTasks, texts, onScreen and tap are shared with the city tests. tap goes through
 * onScreen, so a view must first be laid out inside the screen before it can be tapped. The first
 * test starts the weather server, saves a region through the repository and opens MainActivity. It
 * then follows the intent from the home card's air view into AirQualityActivity and compares the
 * page's texts with the weather JSON cached on that region.
 */
package com.smart.app.jijia.weather.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.PrefsUtil;
import app.task.Task;
import app.task.TaskManager;
import repository.AddedRegionRepository;
import weatherserver.WeatherServer;

/** The air quality page of a saved city, and the AQI introduction, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AirQualityActivityTest {

    /** Lets the pages' last requests and region saves (one task thread) finish before the rows go. */
    @After
    public void tearDown() throws Exception {
        // The looper is idled first so that callbacks still pending on it can queue their saves.
        // Draining afterwards waits for those saves, so deleteAll runs after them and not before.
        idle();
        drainRegionTasks();
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    /** Returns once the one task thread has run what was queued before this call. */
    public static void drainRegionTasks() throws InterruptedException {
        // A task queued now runs behind everything already queued on the one task thread, so its
        // countDown marks that the earlier work is done.
        CountDownLatch done = new CountDownLatch(1);
        TaskManager.getInstance().execute(new Task() {
            @Override
            protected void doWork() {
                done.countDown();
            }
        });
        // Waits at most 5 seconds, and the boolean result of await is not checked.
        done.await(5, TimeUnit.SECONDS);
    }

    /**
     * Fifty rounds of a real 20 ms sleep plus 100 ms of main-looper clock. That gives background
     * threads about 1 s of wall time and gives delayed posts 5 s of looper time.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Walks depth first in child order. A view that is not shown adds nothing, and since isShown
     * checks the view's ancestors, the children of a hidden group add nothing either.
     */
    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Laid out with a size, wholly inside the screen: a user can see and tap it. */
    public static View onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View screen = view.getRootView();
        // The root view's size serves as the screen here. The message carries the position and
        // size, so a zero-sized view or one crossing any edge shows where it landed.
        assertTrue(view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight());
        return view;
    }

    /** A finger down and up on the middle of the view, sent to its window as a user's tap is. */
    public static void tap(View view) {
        int[] at = new int[2];
        onScreen(view).getLocationInWindow(at);
        // The centre of the view in window coordinates. For example, a view at (20,100) of size
        // 80x40 gives x 60 and y 120.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Dispatching from the root lets the normal touch routing pick the target, as it would for
        // a real finger, rather than calling the view directly.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the view posts to the main looper when the finger goes up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start: the home card of a saved city, whose weather came from the server, opens its air page. */
    @Test
    public void theHomeCardsAirOpensThePageWithTheCitysCachedAir() throws Exception {
        WeatherServer.start();
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
        // Set before init so that init reads it.
        PrefsUtil.applyBoolean("user_auth", true);
        WeatherApplication.getInstance().init();
        AddedRegion region = new AddedRegion();
        region.name = "海淀区";
        region.code = "110108";
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        // saveRegion answers through the LiveData, so the loop below idles until a value arrives.
        // Each idle round takes about 1 s.
        new AddedRegionRepository().saveRegion(region, saved);
        while (saved.getValue() == null) idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // onScreen checks the view before the click, so a hidden air view fails here rather than
        // silently opening nothing.
        onScreen(main.findViewById(R.id.aqi_content)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddedRegion cached = WeatherDbManager.getDaoSession().getAddedRegionDao().loadAll().get(0);
        // The region is read back from the DAO to get its database id. The default of -1 makes a
        // missing extra fail.
        assertEquals(cached.getRegionId(), intent.getLongExtra("airRegionId", -1));
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class, intent).setup().get();
        idle();

        onScreen(activity.findViewById(R.id.dashboard_view));
        ViewGroup pollutants = activity.findViewById(R.id.air_adv_air_detail);
        for (int i = 0; i < pollutants.getChildCount(); i++) onScreen(pollutants.getChildAt(i));
        // The expected values come from the JSON the app cached on the region, so the test follows
        // whatever the server returned.
        NowWeather weather = new Gson().fromJson(cached.nowWeatherJson, NowWeather.class);
        NowWeather.AQIInfo aqi = weather.getAqiInfo();
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("海淀区"));
        // Parsing and printing back normalises the number. For example, "045" becomes "45", which
        // is how the page is expected to show it.
        assertTrue(shown.toString(), shown.contains(String.valueOf(Integer.parseInt(aqi.getAqi()))));
        assertTrue(shown.toString(), shown.contains(aqi.getQuality()));
        for (String pollutant : new String[]{aqi.getPm2p5(), aqi.getPm10(), aqi.getSo2(), aqi.getNo2(), aqi.getCo(), aqi.getO3()}) {
            assertTrue(pollutant + " in " + shown, shown.contains(pollutant));
        }

        // Children are found by position in the page root: child 3 opens the introduction and
        // child 0 is the title bar. Reordering the layout breaks these lookups.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(3).performClick();
        assertEquals(AirQualityIndexIntroductionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(((ViewGroup) page.getChildAt(0)).getChildAt(1)); // the back button's word
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownRegionEndsWithTheMessage() throws Exception {
        // An id with no saved region behind it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirQualityActivity.class).putExtra("airRegionId", 987654L);
        Robolectric.buildActivity(AirQualityActivity.class, intent).setup();
        idle();
        assertEquals("未获取到天气情况，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIntroductionListsTheLevelsInOrder() throws Exception {
        AirQualityIndexIntroductionActivity activity = Robolectric.buildActivity(AirQualityIndexIntroductionActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String[] levels = activity.getResources().getStringArray(R.array.aqi_introduction_readable_levels);
        // One adapter item is expected for each level in the string array.
        assertEquals(levels.length, list.getAdapter().getItemCount());
        for (int i = 0; i < levels.length; i++) {
            // getChildAt(i) only sees attached rows, so every level must fit on the phone-sized
            // screen without scrolling.
            ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            for (int j = 0; j < row.getChildCount(); j++) onScreen(row.getChildAt(j));
            assertTrue(texts(list.getChildAt(i), new ArrayList<>()).contains(levels[i]));
        }
        // The back button closes the page.
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
