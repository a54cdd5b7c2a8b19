/*
 * Tests the ongoing notification posted with id 1. setUp saves one region without weather; the
 * test gives WorkManager a delegate built from the application's own configuration, runs
 * StartupTask, then shownView waits for notification 1 and inflates its RemoteViews.
 * assertShowsFirstCity compares the inflated texts with the weather saved on the first region row,
 * so it passes only once weather has been stored there. Both helpers are public and static, and
 * MineTabTest uses them too.
 */
package com.smart.app.jijia.weather.notification.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import startup.StartupTask;
import weatherserver.WeatherServer;

/** The ongoing launch notification, refreshed by the worker that the start-up work enqueues. */
@RunWith(RobolectricTestRunner.class)
public class LaunchNotificationTest {

    @Before
    public void setUp() throws Exception {
        WeatherServer.start();
        // The row carries only name and code, so weather on the notification must come from a
        // fetch.
        AddedRegion region = new AddedRegion();
        region.name = "朝阳区";
        region.code = "110105";
        WeatherDbManager.getDaoSession().getAddedRegionDao().insert(region);
    }

    @After
    public void clearRegions() {
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
    }

    /** The notification's view as the shade would draw it, once it is there. */
    public static View shownView() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Polls up to 250 rounds of 20 ms sleep plus a looper idle; on timeout it returns null
        // rather than failing, so callers assert on the result.
        for (int i = 0; i < 250 && shadowOf(manager).getNotification(1) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification notification = shadowOf(manager).getNotification(1);
        if (notification == null) {
            return null;
        }
        // The notification must sit on the app-start channel and open MainActivity when tapped.
        assertEquals("channelIdAppStart", manager.getNotificationChannel(notification.getChannelId()).getId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Applying the RemoteViews into a FrameLayout parent gives a real view tree that
        // findViewById can search.
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    /** Asserts the view shows the first city's current weather as it is saved; returns that weather. */
    public static NowWeather assertShowsFirstCity(View view) {
        AddedRegion saved = WeatherDbManager.getDaoSession().getAddedRegionDao().loadAll().get(0);
        // The expected values come from the saved JSON, not from a new server call.
        NowWeather weather = new Gson().fromJson(saved.nowWeatherJson, NowWeather.class);
        assertEquals(saved.name, text(view, R.id.notification_tv_region));
        assertEquals(weather.getCurrent().getWeather(), text(view, R.id.notification_tv_weather));
        assertEquals(weather.getCurrent().getTemperature() + "°", text(view, R.id.notification_tv_temperature));
        // Day then night temperature, e.g. 30 and 20 give "30°/20°".
        assertEquals(weather.getToday().getDayTemperature() + "°/" + weather.getToday().getNightTemperature() + "°",
                text(view, R.id.notification_tv_temperature_range));
        return weather;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startupWorkerShowsFirstCityWeatherFromServer() throws Exception {
        // WorkManager runs work only in the app's main process, named by the package as Android does (Robolectric
        // leaves it null); it is one per process while Robolectric makes an Application per test: give it this one.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        // The application itself provides the WorkManager configuration.
        Configuration config = ((Configuration.Provider) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration();
        // Replaces WorkManager's per-process instance with one bound to this test's application,
        // using the configuration's task executor.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor())));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // StartupTask runs with a plain Activity, since it only needs one to start from.
        new StartupTask().run(activity);
        View view = shownView();
        assertNotNull(view);
        assertNotNull(assertShowsFirstCity(view).getCurrent().getTemperature());
    }
}
