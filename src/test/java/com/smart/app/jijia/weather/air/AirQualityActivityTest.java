package com.smart.app.jijia.weather.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import repository.AddedRegionRepository;
import weatherserver.WeatherServer;

/** The air quality page of a saved city, and the AQI introduction. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    @After
    public void tearDown() {
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static AirQualityActivity open(long regionId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirQualityActivity.class).putExtra("airRegionId", regionId);
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsTheCachedAirOfTheSavedCity() throws Exception {
        WeatherServer.start();
        NowWeather weather = ApiClient.getWeatherService().getNowWeather(String.valueOf(System.currentTimeMillis()), "海淀区", "110108", 1)
                .blockingFirst().data;
        AddedRegion region = new AddedRegion();
        region.name = "海淀区";
        region.code = "110108";
        region.nowWeatherJson = new Gson().toJson(weather);
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        new AddedRegionRepository().saveRegion(region, saved);
        while (saved.getValue() == null) idle();

        AirQualityActivity activity = open(WeatherDbManager.getDaoSession().getAddedRegionDao().loadAll().get(0).getRegionId());
        NowWeather.AQIInfo aqi = weather.getAqiInfo();
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("海淀区"));
        assertTrue(shown.toString(), shown.contains(String.valueOf(Integer.parseInt(aqi.getAqi()))));
        assertTrue(shown.toString(), shown.contains(aqi.getQuality()));
        for (String pollutant : new String[]{aqi.getPm2p5(), aqi.getPm10(), aqi.getSo2(), aqi.getNo2(), aqi.getCo(), aqi.getO3()}) {
            assertTrue(pollutant + " in " + shown, shown.contains(pollutant));
        }

        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(3).performClick();
        assertEquals(AirQualityIndexIntroductionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownRegionEndsWithTheMessage() throws Exception {
        open(987654L);
        assertEquals("未获取到天气情况，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIntroductionListsTheLevelsInOrder() throws Exception {
        AirQualityIndexIntroductionActivity activity = Robolectric.buildActivity(AirQualityIndexIntroductionActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String[] levels = activity.getResources().getStringArray(R.array.aqi_introduction_readable_levels);
        assertEquals(levels.length, list.getAdapter().getItemCount());
        for (int i = 0; i < levels.length; i++) {
            assertTrue(texts(list.getChildAt(i), new ArrayList<>()).contains(levels[i]));
        }
    }
}
