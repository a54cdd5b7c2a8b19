/*
 * Robolectric tests of the now-weather home-screen widget, covering its drawing, its click links,
 * its refresh alarm, its pin-result toast and its configure page. Before each test, setUp starts
 * WeatherServer and empties the AddedRegion table. After each test, clearRegions empties it again,
 * and reloadRegions reloads the RegionAndWeatherModel singleton's list from the database so it
 * matches. The first test seeds two regions, lets createWidget run the provider's update, and
 * polls the main looper until a city name is drawn. It then checks the drawn text against the
 * weather JSON that the update saved to the database.
 */
package com.smart.app.jijia.weather.widgetprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.app.jijia.xin.MorningWeather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import app.callback.ParamRunnable;
import app.region.RegionAndWeatherModel;

import weatherserver.WeatherServer;

/** The home-screen widget: the first city's weather from the stand-in server, its links, its alarm, the pin result. */
@RunWith(RobolectricTestRunner.class)
public class NowWeatherWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server is started before any region is loaded, so weather requests made while a test
        // runs have something to answer them.
        WeatherServer.start();
        // Run here as well as after each test, so every test begins with an empty table and a
        // model list that agrees with it.
        clearRegions();
    }

    @After
    public void clearRegions() throws Exception {
        // deleteAll changes only the database; the model's cached list stays stale until
        // reloadRegions runs.
        WeatherDbManager.getDaoSession().getAddedRegionDao().deleteAll();
        reloadRegions();
    }

    /** The model keeps the region list in memory for the JVM: load it again from the database. */
    private static void reloadRegions() throws InterruptedException {
        // A one-element array because the anonymous callback can only capture an effectively final
        // local; the callback flips the flag on the main looper.
        boolean[] loaded = {false};
        RegionAndWeatherModel.getInstance().fetchRegionList(new ParamRunnable<List<AddedRegion>>() {
            @Override
            public void call(List<AddedRegion> regions) {
                loaded[0] = true;
            }
        }, true);
        // The loop polls at most 500 times, 10 ms apart, which is about 5 s; idling the main
        // looper runs any callback posted there. If the deadline passes, the method returns
        // quietly and the test continues with whatever list is cached.
        for (int i = 0; i < 500 && !loaded[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View widget, int id) {
        // If the id is not in the view, getText throws a NullPointerException; if the view is not
        // a TextView, the assignment throws a ClassCastException.
        TextView view = widget.findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void drawsFirstCityFromServerWithDeepLinksAndAlarm() throws Exception {
        // 海淀区 gets code 110108 and position 0, and 天河区 gets 440106 and position 1, so 海淀区 is the
        // city expected first.
        for (String name : new String[]{"海淀区", "天河区"}) {
            AddedRegion region = new AddedRegion();
            region.name = name;
            region.code = name.equals("海淀区") ? "110108" : "440106";
            region.position = name.equals("海淀区") ? 0 : 1;
            WeatherDbManager.getDaoSession().getAddedRegionDao().insert(region);
        }
        // The model must see both rows before the widget is created, because the widget reads the
        // region list from the model.
        reloadRegions();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget inflates the layout and calls the provider's update, which starts the
        // asynchronous weather fetch.
        int widgetId = shadowOf(manager).createWidget(NowWeatherWidget.class, R.layout.now_weather_widget);

        View widget = null;
        // The loop waits until a view exists and its city name is filled, trying at most 500 times
        // at 20 ms, about 10 s; getViewFor returns the views as last applied.
        for (int i = 0; i < 500 && (widget == null || text(widget, R.id.city_name).isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            widget = shadowOf(manager).getViewFor(widgetId);
        }
        assertEquals("海淀区", text(widget, R.id.city_name));
        // The expected tomorrow text is read back from the JSON that the update stored for code
        // 110108, so it follows whatever the server returned rather than a fixed value.
        AddedRegion saved = WeatherDbManager.getDaoSession().getAddedRegionDao().queryBuilder().where(AddedRegionDao.Properties.Code.eq("110108")).unique();
        NowWeather.TomorrowWeather tomorrow = new Gson().fromJson(saved.nowWeatherJson, NowWeather.class).getTomorrow();
        assertEquals(app.getString(R.string.temperature_range, tomorrow.getDayTemperature(), tomorrow.getNightTemperature()),
                text(widget, R.id.tomorrow_temp));
        // The expected label is built from today's date, so it shows the next day's short date and
        // weekday name.
        assertEquals("明天 " + TimeUtils.formatNextDay(new Date()) + " " + TimeUtils.getWeekdayName(TimeUtils.getNextDay(new Date())),
                text(widget, R.id.tomorrow_day_t));

        // A click on the root view fires the pending intent bound to it, and Robolectric records
        // the activity that the intent starts.
        widget.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("morningweatherinternal://home/?from=widget", home.getDataString());
        // resolveActivity checks that the manifest's intent filters route this URI to
        // MainActivity.
        assertEquals("com.smart.app.jijia.weather.activity.MainActivity", app.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        widget.findViewById(R.id.broadcast_view).performClick();
        Intent voice = shadowOf(app).getNextStartedActivity();
        // voiceRegionId comes from the saved row's region id, and voicePlayingPosition=0 matches
        // the first city's position.
        assertEquals("morningweather://internal/voicebroadcast?from=widget&voiceRegionId=" + saved.getRegionId() + "&voicePlayingPosition=0", voice.getDataString());
        assertEquals("com.smart.app.jijia.weather.activity.DeepLinkHandlerActivity", app.getPackageManager().resolveActivity(voice, 0).activityInfo.name);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm must fire within 10 s of one minute from now. For example, an alarm set for
        // t+60 000 ms and checked 3 s later gives |(t+60 000) − (t+3 000) − 60 000| = 3 000, which
        // is under 10 000.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - 60_000) < 10_000);
        assertEquals("com.smart.app.jijia.xin.MorningWeather.ALARM_UPDATE_WIDGET", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void pinResultToastsAndLastWidgetGoneCancelsAlarm() {
        // The provider is built directly and onReceive is called by hand, without the framework
        // dispatching broadcasts.
        NowWeatherWidget widget = new NowWeatherWidget();
        widget.onReceive(app, new Intent(app, NowWeatherWidget.class).setAction("com.smart.app.jijia.xin.MorningWeather.PIN_APPWIDGET_RESULT"));
        assertEquals("桌面组件添加成功。", ShadowToast.getTextOfLatestToast());

        // createWidget runs the update, which schedules the refresh alarm; the DISABLED broadcast
        // that follows must cancel it and leave none scheduled.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(NowWeatherWidget.class, R.layout.now_weather_widget);
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, NowWeatherWidget.class));
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void configurePageReturnsTheWidgetId() {
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NowWeatherWidget.class, R.layout.now_weather_widget);
        // setPackage restricts resolution to this app, so the check below proves the manifest
        // declares the configure activity for this action.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        assertEquals(NowWeatherWidgetConfigureActivity.class.getName(), app.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
        // setup runs create, start and resume with the intent, so the page can read the widget id
        // extra before the click.
        NowWeatherWidgetConfigureActivity page = Robolectric.buildActivity(NowWeatherWidgetConfigureActivity.class, configure).setup().get();
        page.findViewById(R.id.add_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The default of -1 makes a missing extra fail the assertion instead of passing by chance.
        assertEquals(widgetId, shadowOf(page).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(page.isFinishing());
    }
}
