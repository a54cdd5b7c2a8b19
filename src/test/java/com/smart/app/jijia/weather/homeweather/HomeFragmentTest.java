package com.smart.app.jijia.weather.homeweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.area.db.AreaDatabaseUtil;
import app.network.ApiClient;
import dao.DaoSession;
import weatherserver.WeatherServer;

/** The home tab with saved cities, their weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        AreaDatabaseUtil.initAreaDatabase(RuntimeEnvironment.getApplication());
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    @After
    public void tearDown() throws Exception {
        WeatherServer.start();
    }

    private static AddedRegion region(String name, String code, int position) {
        AddedRegion region = new AddedRegion();
        region.name = name;
        region.county = name;
        region.code = code;
        region.no = position;
        region.position = position;
        return region;
    }

    private void open(AddedRegion... regions) throws Exception {
        DaoSession session = WeatherDbManager.getDaoSession();
        for (AddedRegion region : regions) session.getAddedRegionDao().insertOrReplace(region);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((HomeFragment.FragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static List<Integer> moduleTypes(View page) {
        RecyclerView list = page.findViewById(R.id.weather_recycler);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        return types;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static NowWeather serverWeather(AddedRegion region) {
        return ApiClient.getWeatherService().getNowWeather("0", region.name, region.code, 1).blockingFirst().data;
    }

    @Test
    public void showsEachSavedCityWithItsCurrentWeatherAndTheModulesInOrder() throws Exception {
        AddedRegion haidian = region("海淀区", "110108", 0);
        AddedRegion pudong = region("浦东新区", "310115", 1);
        open(haidian, pudong);
        waitUntil(() -> page(0) != null && moduleTypes(page(0)).size() > 0);

        assertEquals("海淀区", text(activity.getWindow().getDecorView(), R.id.tv_location));
        assertEquals(java.util.Arrays.asList(1, 7, 8, 2, 9, 3, 4, 11, 5, 10), moduleTypes(page(0)));
        NowWeather.Current current = serverWeather(haidian).getCurrent();
        assertEquals(current.getTemperature() + "°", text(page(0), R.id.tv_temperature));
        assertEquals(current.getWeather(), text(page(0), R.id.tv_info));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitUntil(() -> page(1) != null && moduleTypes(page(1)).size() > 0);
        assertEquals("浦东新区", text(activity.getWindow().getDecorView(), R.id.tv_location));
        assertEquals(serverWeather(pudong).getCurrent().getTemperature() + "°", text(page(1), R.id.tv_temperature));
    }

    private static AddedRegion cached(String name, String code, int position, long age) {
        AddedRegion region = region(name, code, position);
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(serverWeather(region)).getAsJsonObject();
        json.getAsJsonObject("current").addProperty("temperature", "-99");
        region.nowWeatherJson = json.toString();
        region.lastUpdateTime = System.currentTimeMillis() - age;
        return region;
    }

    @Test
    public void drawsTheCacheAtOnceAndRefetchesOnlyWhenItIsStale() throws Exception {
        open(cached("海淀区", "110108", 0, 60 * 1000), cached("浦东新区", "310115", 1, 6 * 60 * 1000));
        waitUntil(() -> page(1) != null && moduleTypes(page(1)).size() > 0);
        assertEquals("-99°", text(page(0), R.id.tv_temperature));
        assertEquals("-99°", text(page(1), R.id.tv_temperature));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("-99°", text(page(0), R.id.tv_temperature));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitUntil(() -> !text(page(1), R.id.tv_temperature).equals("-99°"));
        assertEquals(serverWeather(region("浦东新区", "310115", 1)).getCurrent().getTemperature() + "°", text(page(1), R.id.tv_temperature));
    }

    @Test
    public void showsTheErrorPageWhenTheServerIsDownAndRetries() throws Exception {
        WeatherServer.stop();
        open(region("海淀区", "110108", 0));
        waitUntil(() -> page(0) != null);
        android.view.ViewGroup error = page(0).findViewById(R.id.error_page);
        waitUntil(() -> ((TextView) error.getChildAt(1)).getText().length() > 0);
        assertEquals("加载失败，点击重试 ", ((TextView) error.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, page(0).findViewById(R.id.weather_recycler).getVisibility());

        WeatherServer.start();
        error.performClick();
        waitUntil(() -> moduleTypes(page(0)).size() > 0);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(page(0).findViewById(R.id.weather_recycler).isShown());
    }
}
