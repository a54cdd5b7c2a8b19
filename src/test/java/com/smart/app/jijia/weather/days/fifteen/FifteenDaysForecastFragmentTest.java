package com.smart.app.jijia.weather.days.fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.days.fifteen.day.DayWeatherForecastFragment;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.HourlyWeatherView;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherView;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import bean.Weather15DayBean;
import weatherserver.WeatherServer;

/** The 15-day tab as WeatherFragment opens it: region and jump date on the activity's MainViewModel. */
@RunWith(RobolectricTestRunner.class)
public class FifteenDaysForecastFragmentTest {

    @Test
    public void listsTheFifteenDatesAndOpensToday() throws Exception {
        AddedRegion region = regionFromServer();
        AppCompatActivity activity = open(region, "");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(15, tabs.getTabCount());
        List<Weather15DayBean> days = days(region);
        assertEquals(TimeUtils.formatDayOfMonth(days.get(3).getDate()) + "\n" + TimeUtils.getWeekdayName(days.get(3).getDate()),
                tabs.getTabAt(3).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(TimeUtils.getToday(), days.get(0).getDate());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void aGivenDateOpensThatDay() throws Exception {
        AddedRegion region = regionFromServer();
        AppCompatActivity activity = open(region, days(region).get(5).getDate());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void dayPagesShowTheirRowsInOrderWithAirAndHoursOnTodayOnly() throws Exception {
        AddedRegion region = regionFromServer();
        List<Weather15DayBean> days = days(region);
        NowWeather now = new Gson().fromJson(region.nowWeatherJson, NowWeather.class);
        AppCompatActivity activity = open(region, "");

        List<View> today = rows(activity, 0);
        Class<?>[] order = {WeatherView.class, AllDayIndexView.class, AirQualityView.class, HourlyWeatherView.class,
                LifeIndexView.class, WeatherInterpretationView.class};
        assertEquals(order.length, today.size());
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], today.get(i).getClass());
        }
        assertTrue(texts(today.get(0)).contains(days.get(0).getDayTemperature() + "°/" + days.get(0).getNightTemperature() + "°"));
        assertTrue(texts(today.get(1)).contains(days.get(0).getHumidity()));
        assertEquals(View.VISIBLE, today.get(2).getVisibility());
        assertEquals(View.VISIBLE, today.get(3).getVisibility());
        assertTrue(texts(today.get(3)).contains(days.get(0).getSunup()));
        assertTrue(texts(today.get(4)).contains(days.get(0).getLifeIndex().getDress().getTitle()));
        assertTrue(now.getAqiInfo() != null);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        idle(0);
        List<View> tomorrow = rows(activity, 1);
        assertTrue(texts(tomorrow.get(0)).contains(days.get(1).getDayTemperature() + "°/" + days.get(1).getNightTemperature() + "°"));
        assertEquals(View.GONE, tomorrow.get(2).getVisibility());
        assertEquals(View.GONE, tomorrow.get(3).getVisibility());
    }

    private static AppCompatActivity open(AddedRegion region, String date) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        viewModel.setRegion(region);
        viewModel.setJumpTag(date);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FifteenDaysForecastFragment()).commitNow();
        idle(0);
        return activity;
    }

    private static List<View> rows(AppCompatActivity activity, int position) {
        FifteenDaysForecastFragment tab = (FifteenDaysForecastFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DayWeatherForecastFragment && f.requireArguments().getInt("position") == position) {
                RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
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

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static List<Weather15DayBean> days(AddedRegion region) {
        return new Gson().fromJson(region.dailyWeatherJson, new TypeToken<List<Weather15DayBean>>() {
        }.getType());
    }

    /** A region whose 15 days and current weather came from the stand-in server, cached on it as the home page does. */
    private static AddedRegion regionFromServer() throws Exception {
        WeatherServer.start();
        AddedRegion region = new AddedRegion();
        region.code = "110101";
        region.name = "东城区";
        String t = String.valueOf(System.currentTimeMillis());
        region.dailyWeatherJson = new Gson().toJson(ApiClient.getWeatherService().get15DayWeather(t, region.name, region.code).blockingFirst().data);
        region.nowWeatherJson = new Gson().toJson(ApiClient.getWeatherService().getNowWeather(t, region.name, region.code, 1).blockingFirst().data);
        return region;
    }

    private static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
