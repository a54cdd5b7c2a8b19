/*
 * Drives the 15-day forecast tab the way the home cards open it, against the local WeatherServer
 * with one saved region. Setup starts the server, grants consent, runs the application's onCreate
 * again, and waits for the remote config and the region save. open() then starts MainActivity,
 * waits until the home page has filled the region's daily and current weather JSON, and calls
 * updateWeatherFragment. Expected values are parsed from that same JSON with Gson, so they follow
 * whatever the server returns. Helpers walk the fragment managers down to the tab and its day
 * pages, and idle() alternates real sleeps with main-looper runs because the fetches finish on
 * other threads.
 */
package com.smart.app.jijia.weather.days.fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.air.AirQualityActivityTest;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.days.fifteen.day.DayWeatherForecastFragment;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.HourlyWeatherView;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherView;
import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.jijia.weather.homeweather.HomeFragment;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.voice.broadcast.VoiceBroadcastActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;
import app.weather.model.BroadcastSlot;
import bean.Weather15DayBean;
import repository.AddedRegionRepository;
import weatherserver.WeatherServer;

/** The 15-day tab as a home card opens it (MainActivity.updateWeatherFragment), for a saved region whose weather the home page fetched from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class FifteenDaysForecastFragmentTest {
    /**
     * The MainActivity that open() started, kept so tests can read its started intents and its
     * view models.
     */
    private MainActivity activity;

    @Before
    public void saveRegionBehindConsent() throws Exception {
        WeatherServer.start();
        // The consent flag is written before onCreate runs again, so the application's start-up
        // already sees consent given.
        PrefsUtil.applyBoolean("user_auth", true);
        RuntimeEnvironment.getApplication().onCreate();
        // Polls at most 200 times, 20 ms each, about 4 s, for the remote config; if the config
        // never arrives the loop just ends and later steps fail.
        for (int i = 0; i < 200 && WeatherConfigModel.getInstance().getConfig() == null; i++) {
            idle(20);
        }
        AddedRegion region = new AddedRegion();
        region.code = "110101";
        region.name = "东城区";
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        new AddedRegionRepository().saveRegion(region, saved);
        // The repository posts a value to saved once the save finishes; the same 4 s bound
        // applies.
        for (int i = 0; i < 200 && saved.getValue() == null; i++) {
            idle(20);
        }
    }

    @After
    public void deleteRegions() {
        // Clears the saved regions so the next test starts from only the region its own setup
        // saves.
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    @Test
    public void listsTheFifteenDatesAndOpensToday() {
        // An empty date asks for the default page, which the assertions below pin to today at
        // position 0.
        List<Weather15DayBean> days = days(open(""));
        TabLayout tabs = tab().requireView().findViewById(R.id.tab_layout);
        assertEquals(15, tabs.getTabCount());
        // Each tab label is the day of month, a newline, then the weekday name, checked here on
        // the fourth day.
        assertEquals(TimeUtils.formatDayOfMonth(days.get(3).getDate()) + "\n" + TimeUtils.getWeekdayName(days.get(3).getDate()),
                tabs.getTabAt(3).getText().toString());
        assertEquals(TimeUtils.getToday(), days.get(0).getDate());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, ((ViewPager) tab().requireView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aGivenDateOpensThatDay() {
        // BASIC_ISO_DATE gives yyyyMMdd text; day 0 is today, so today plus five must land on page
        // and tab 5.
        open(LocalDate.now().plusDays(5).format(DateTimeFormatter.BASIC_ISO_DATE));
        assertEquals(5, ((ViewPager) tab().requireView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(5, ((TabLayout) tab().requireView().findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void dayPagesShowTheirRowsInOrderWithAirAndHoursOnTodayOnly() {
        AddedRegion region = open("");
        List<Weather15DayBean> days = days(region);
        View dial = AirQualityActivityTest.onScreen(tab().requireView().findViewById(R.id.progress_view));
        assertTrue("the dial's circle, drawn from its width, fits its height", dial.getHeight() >= dial.getWidth());
        // The dial's parent holds the level label as its third child, and its text must equal the
        // AQI description in the region's current-weather JSON.
        TextView level = (TextView) AirQualityActivityTest.onScreen(((ViewGroup) dial.getParent()).getChildAt(2));
        assertEquals(new Gson().fromJson(region.nowWeatherJson, NowWeather.class).getAqiInfo().getDesc(), level.getText().toString());
        List<View> today = rows(0);
        // Today's page must show these six row types in this order. Tomorrow's page keeps the same
        // indexes, with 2 and 3 being the air and hourly rows it hides.
        Class<?>[] order = {WeatherView.class, AllDayIndexView.class, AirQualityView.class, HourlyWeatherView.class,
                LifeIndexView.class, WeatherInterpretationView.class};
        assertEquals(order.length, today.size());
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], today.get(i).getClass());
        }
        // Temperatures render as day, then night, each with a degree sign, so a day of "30" and a
        // night of "20" give "30°/20°".
        assertTrue(texts(today.get(0)).contains(days.get(0).getDayTemperature() + "°/" + days.get(0).getNightTemperature() + "°"));
        assertTrue(texts(today.get(1)).contains(days.get(0).getHumidity()));
        assertEquals(View.VISIBLE, today.get(2).getVisibility());
        assertEquals(View.VISIBLE, today.get(3).getVisibility());
        assertTrue(texts(today.get(3)).contains(days.get(0).getSunup()));
        assertTrue(texts(today.get(4)).contains(days.get(0).getLifeIndex().getDress().getTitle()));
        ((ViewGroup) ((ViewGroup) today.get(4)).getChildAt(0)).getChildAt(1).performClick();
        // The click on the second child of the life row's first child must start LifeIndexActivity
        // with 1 in this extra.
        Intent life = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifeIndexActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(1, life.getIntExtra("intent_erxtal_data_which_life", -1));
        // The interpretation row quotes the highest day temperature across every parsed day, so
        // highs of 28, 31 and 30 give "最高气温31°".
        int highest = days.stream().mapToInt(d -> Integer.parseInt(d.getDayTemperature())).max().getAsInt();
        assertTrue(texts(today.get(5)).contains("最高气温" + highest + "°"));
        today.get(5).findViewById(R.id.voice_button).performClick();
        Intent voice = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceBroadcastActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals(region.getRegionId(), voice.getLongExtra("voiceRegionId", -1));
        // A slot gone stale (no day behind it) hides the air card; today's slot shows it again.
        ((AirQualityView) today.get(2)).setAirQuality(new BroadcastSlot(50, "优"));
        // A slot whose source is today's Weather15DayBean; once rows() lays the page out again,
        // the air row must have a positive height.
        BroadcastSlot slot = new BroadcastSlot(50, "优");
        slot.setSource(days.get(0));
        ((AirQualityView) today.get(2)).setAirQuality(slot);
        assertTrue(rows(0).get(2).getHeight() > 0);

        ((ViewPager) tab().requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Passing false skips the smooth scroll, so the pager has already switched and idle(0)
        // only needs to run the queued page work.
        idle(0);
        List<View> tomorrow = rows(1);
        assertTrue(texts(tomorrow.get(0)).contains(days.get(1).getDayTemperature() + "°/" + days.get(1).getNightTemperature() + "°"));
        // Tomorrow's air and hourly rows are GONE but still present, so the row indexes match
        // today's.
        assertEquals(View.GONE, tomorrow.get(2).getVisibility());
        assertEquals(View.GONE, tomorrow.get(3).getVisibility());
    }

    @Test
    public void noRegionGivesTheToast() {
        open("");
        // ViewModelProvider on the activity returns the activity-scoped MainViewModel, and setting
        // a null region there must raise this toast.
        new ViewModelProvider(activity).get(MainViewModel.class).setRegion(null);
        assertEquals("未获取到天气情况，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app, waits for the home page's weather, then opens the tab as the home cards do. */
    private AddedRegion open(String date) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the WeatherFragment is taken to be the HomeFragment.
        HomeFragment home = (HomeFragment) weatherFragment().getChildFragmentManager().getFragments().get(0);
        // Waits at most 250 times, 20 ms each, about 5 s, until the home region has both daily and
        // current weather JSON non-empty, since days() and the assertions parse them.
        for (int i = 0; i < 250 && (home.getCurrentRegion() == null || home.getCurrentRegion().dailyWeatherJson.isEmpty()
                || home.getCurrentRegion().nowWeatherJson.isEmpty()); i++) {
            idle(20);
        }
        // Opens the 15-day tab as the home cards do; date is either empty or yyyyMMdd.
        activity.updateWeatherFragment(date, false);
        idle(0);
        return home.getCurrentRegion();
    }

    /**
     * Throws AssertionError when no WeatherFragment is found, so a missing page fails with a
     * message instead of a NullPointerException later.
     */
    private WeatherFragment weatherFragment() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherFragment) {
                return (WeatherFragment) f;
            }
        }
        throw new AssertionError("no weather page");
    }

    /**
     * Searches the WeatherFragment's children, not the activity's, because the tab is nested
     * there.
     */
    private FifteenDaysForecastFragment tab() {
        for (Fragment f : weatherFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof FifteenDaysForecastFragment) {
                return (FifteenDaysForecastFragment) f;
            }
        }
        throw new AssertionError("no 15-day tab");
    }

    /**
     * Finds the day page whose "position" argument matches, lays out its list, and returns the
     * attached rows in child order.
     */
    private List<View> rows(int position) {
        for (Fragment f : tab().getChildFragmentManager().getFragments()) {
            if (f instanceof DayWeatherForecastFragment && f.requireArguments().getInt("position") == position) {
                RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
                // RecyclerView only attaches rows that fit its bounds, so an exact 1080 by 20000
                // pixel measure leaves room for every row of a page.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                // Lets work posted during layout, such as binding, run before the children are
                // read.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                List<View> rows = new ArrayList<>();
                for (int i = 0; i < list.getChildCount(); i++) {
                    rows.add(list.getChildAt(i));
                }
                return rows;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Concatenates, depth first, the text of each TextView followed by a newline. A group with
     * labels "A" and "B" gives "A\nB\n"; views that are neither a TextView nor a ViewGroup add
     * nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Parses dailyWeatherJson into the day beans the tab shows, with index 0 being today.
     */
    private static List<Weather15DayBean> days(AddedRegion region) {
        return new Gson().fromJson(region.dailyWeatherJson, new TypeToken<List<Weather15DayBean>>() {
        }.getType());
    }

    /**
     * The real sleep lets server calls and database work on other threads progress; the idle()
     * call then runs everything already queued on the main looper.
     */
    private static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
