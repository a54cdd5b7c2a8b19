/*
 * Home-screen widget provider that shows the first saved region's weather for today and tomorrow.
 * updateWidget builds the RemoteViews, fills the date labels and the tap target, arms a one-minute
 * alarm and pushes the views. It also asks the model for the region list. The RegionListCallback
 * then either redraws from cached JSON or fetches fresh weather through NowWeatherCallback, and
 * both paths end in updateWidgetWithRegion with the same RemoteViews object. Each alarm broadcast
 * comes back through onReceive and updates every widget, which arms the next alarm, so refreshes
 * repeat about once a minute. onDisabled cancels the alarm.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.ConfigUtil;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.region.RegionAndWeatherModel;
import app.weathericon.WeatherResourceMapper;

import java.net.URISyntaxException;
import java.util.Date;

public class NowWeatherWidget extends AppWidgetProvider {
    private PendingIntent pendingIntent = null;



    /**
     * Parses the deeplink as an intent URI. A malformed string falls back to opening MainActivity
     * with the same flags and extra. Using the widget id as the request code gives each widget its
     * own PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of an existing one. From
     * Android 12 a mutability flag is required.
     */
    private static PendingIntent buildPendingIntent(Context context, int widgetId, String deeplink) {
        Intent intent;
        try {
            intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        return PendingIntent.getActivity(context, widgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S?PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * A cancel value of 0 schedules the alarm and any other value cancels it. Both cases build the
     * same component, action and request code 0, so cancel matches the PendingIntent that was
     * scheduled. The alarm is one-shot at now plus 60000 ms. RTC does not wake the device, so a
     * sleeping device gets the update on its next wake.
     */
    private static void setUpdateAlarm(Context context, int cancel) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NowWeatherWidget.class);
        intent.setAction("com.smart.app.jijia.xin.MorningWeather.ALARM_UPDATE_WIDGET");
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S?PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :PendingIntent.FLAG_UPDATE_CURRENT);
        if (cancel == 0) {
            am.set(AlarmManager.RTC, System.currentTimeMillis() + 60 * 1000, pi);
        } else {
            am.cancel(pi);
        }
    }

    private static void bindCityName(RemoteViews views, AddedRegion selectedRegion) {
        views.setTextViewText(R.id.city_name, selectedRegion.name);
        // The location icon sits in the end slot only for a located region; resource 0 clears the
        // slot.
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, selectedRegion.isLocated() ? R.drawable.ic_location_white : 0, 0);
    }

    private static void bindTodayWeather(Context context, RemoteViews views, NowWeather now) {
        NowWeather.TodayWeather today = now.getToday();
        views.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, today.getDayTemperature(), today.getNightTemperature()));
        // Equal day and night conditions show once. Otherwise day A and night B appear as "A转B".
        // The icon uses the day weather code only.
        views.setTextViewText(R.id.today_w_info, today.getNightWeather().equals(today.getDayWeather())?today.getDayWeather():today.getDayWeather()+"转"+today.getNightWeather());
        views.setImageViewResource(R.id.today_day_weather, WeatherResourceMapper.getDayIcon(today.getDayWeatherCode()));
    }

    private static void bindTomorrowWeather(Context context, RemoteViews views, NowWeather now) {
        NowWeather.TomorrowWeather tomorrow = now.getTomorrow();
        views.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrow.getDayTemperature(), tomorrow.getNightTemperature()));
        views.setTextViewText(R.id.tomorrow_w_info, tomorrow.getNightWeather().equals(tomorrow.getDayWeather())?tomorrow.getDayWeather():tomorrow.getDayWeather()+"转"+tomorrow.getNightWeather());
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherResourceMapper.getDayIcon(tomorrow.getDayWeatherCode()));
    }

    /**
     * Date labels and the tap target are set on the same rv that is passed into
     * RegionListCallback, so any later push from the region callbacks carries them too.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                                    int widgetId) {


        // 获取布局并设置文本更新widget
        DebugLogUtil.logDebug("NowWeatherWidget", "updateAppWidget.....");
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget);
        RegionAndWeatherModel.getInstance().fetchRegionList(new RegionListCallback(context, appWidgetManager, widgetId, rv), false);
        rv.setTextViewText(R.id.today_day_t, "今天 " + TimeUtils.getDateText() + " " + TimeUtils.getWeekdayName(TimeUtils.getToday()));
        rv.setTextViewText(R.id.tomorrow_day_t, "明天 " + TimeUtils.formatNextDay(new Date()) + " " + TimeUtils.getWeekdayName(TimeUtils.getNextDay(new Date())));


        // A tap anywhere on the widget opens the home deeplink built from the configured scheme.
        rv.setOnClickPendingIntent(R.id.nowweather_widget, buildPendingIntent(context, widgetId, ConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget"));
        // Re-arms the one-shot alarm on every update, which keeps the per-minute refresh going.
        setUpdateAlarm(context, 0);
        // 使用appWidgetManager实例更新AppWidget
        appWidgetManager.updateAppWidget(widgetId, rv);
    }



    /**
     * Redraws only when the region holds cached JSON, which it parses back into NowWeather.
     */
    static void updateWidgetWithRegion(Context context, AppWidgetManager appWidgetManager, int widgetId, RemoteViews rv, AddedRegion selectedRegion) {
        if (!TextUtils.isEmpty(selectedRegion.nowWeatherJson)) {
            Gson gson2 = new GsonBuilder().create();
            NowWeather now = gson2.fromJson(selectedRegion.nowWeatherJson, NowWeather.class);
            rv.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            bindCityName(rv, selectedRegion);
            bindTodayWeather(context, rv, now);
            bindTomorrowWeather(context, rv, now);
            // The voice-broadcast deeplink carries the region id and starts playback at position
            // 0.
            String deeplinkString = ConfigUtil.getConfigValue(context, "scheme") + "://internal/voicebroadcast?from=widget&voiceRegionId=" + selectedRegion.getRegionId() + "&voicePlayingPosition=0";
            DebugLogUtil.logDebug("NowWeatherWidget", "deeplinkString:" + deeplinkString);
            rv.setOnClickPendingIntent(R.id.broadcast_view, buildPendingIntent(context, widgetId, deeplinkString));
            appWidgetManager.updateAppWidget(widgetId, rv);
        } else {
            // Only the RemoteViews object changes in this branch; it makes no updateAppWidget call
            // here.
            rv.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }

    /**
     * Runs a full updateWidget for each id; an empty array does nothing.
     */
    public static void updateAllWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        updateAllWidgets(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        setUpdateAlarm(context, 1);
    }
    @Override
    public void onReceive(Context context, Intent i) {
        // Calling super first lets standard widget broadcasts reach onUpdate and onDisabled before
        // the custom actions are checked.
        super.onReceive(context, i);
        DebugLogUtil.logDebug("NowWeatherWidget", "onReceive....i" + i.getAction());
        if (i.getAction().equals("com.smart.app.jijia.xin.MorningWeather.PIN_APPWIDGET_RESULT")) {
            // Confirms a successful pin request with a short toast.
            Toast.makeText(context, "桌面组件添加成功。", Toast.LENGTH_SHORT).show();
        } else if (i.getAction().equals("com.smart.app.jijia.xin.MorningWeather.ALARM_UPDATE_WIDGET")) {
            AppWidgetManager man = AppWidgetManager.getInstance(context);
            // Looks up every live instance of this provider so one alarm refreshes all of them.
            updateAllWidgets(context, man, man.getAppWidgetIds(new ComponentName(context, NowWeatherWidget.class)));
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

    }


}
