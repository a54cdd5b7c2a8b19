/*
 * Builds and posts the ongoing low-priority notification that shows a region's current weather and
 * opens the main screen when tapped. show stores the region and checks the on/off preference, then
 * buildRemoteViews fills a custom layout from that region. It sets the name and located marker,
 * then parses the cached weather JSON into NowWeather for the condition, temperature, icon, daily
 * range and air quality. Notification id 1 is shared by show and cancel, so each show replaces the
 * previous notification.
 */
package com.smart.app.jijia.weather.notification.launch;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.callback.PrefsUtil;

import app.weathericon.WeatherResourceMapper;

/**
 * 常驻的应用启动通知提示
 */
public class AppLaunchNotificationHelper {
    private final Context context;
    private final NotificationManagerCompat notificationManager;
    /**
     * Set by show before buildRemoteViews runs; the bind methods read it and assume it is
     * non-null.
     */
    private AddedRegion region;

    public AppLaunchNotificationHelper(Context context) {
        this.context = context;
        notificationManager = NotificationManagerCompat.from(context);
    }

    private RemoteViews buildRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view_app_start);
        bindRegion(remoteViews);
        bindWeather(remoteViews);

        String content = context.getString(com.qq.e.R.string.app_name) + TimeUtils.getCurrentTime() + "发布";
        remoteViews.setTextViewText(R.id.notification_tv_publish_time, content);
        return remoteViews;
    }

    /**
     * A null AQI hides the whole air-level row instead of leaving stale values. Otherwise the
     * color, text and icon all come from the same AQI value.
     */
    private void bindAirQuality(RemoteViews remoteViews, NowWeather.AQIInfo aqiInfo) {
        if (aqiInfo == null) {
            remoteViews.setViewVisibility(R.id.notification_ll_air_level, View.GONE);
            return;
        }

        remoteViews.setViewVisibility(R.id.notification_ll_air_level, View.VISIBLE);
        int colorId = WeatherResourceMapper.getAqiColor(aqiInfo.getAqi());
        remoteViews.setTextColor(R.id.notification_tv_air_level, context.getResources().getColor(colorId));
        remoteViews.setTextViewText(R.id.notification_tv_air_level, aqiInfo.getQuality());
        remoteViews.setImageViewResource(R.id.notification_iv_air_level, WeatherResourceMapper.getAqiIcon(aqiInfo.getAqi()));
    }

    private void bindRegion(RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.notification_tv_region, region.name);
        remoteViews.setViewVisibility(R.id.notification_iv_region_located, region.isLocated() ? View.VISIBLE : View.GONE);
    }

    private void bindTemperatureRange(RemoteViews remoteViews, NowWeather.TodayWeather today) {
        String min = today.getNightTemperature();
        String max = today.getDayTemperature();

        // The string resource receives the day temperature first and the night temperature second.
        // For example, day "28" and night "19" are passed as (28, 19).
        String content = context.getString(R.string.temperature_range, max, min);
        remoteViews.setTextViewText(R.id.notification_tv_temperature_range, content);
    }

    private void bindWeather(RemoteViews remoteViews) {
        String jsonWeather = region.nowWeatherJson;
        // With no cached JSON, an unparseable result or no current block, the weather views keep
        // their layout defaults. A missing today block still leaves the condition and temperature
        // set, but skips the icon, range and air quality.
        if (TextUtils.isEmpty(jsonWeather)) {
            return;
        }

        Gson gson = new GsonBuilder().create();
        NowWeather weather = gson.fromJson(jsonWeather, NowWeather.class);
        if (weather == null) {
            return;
        }

        NowWeather.Current current = weather.getCurrent();
        if (current == null) {
            return;
        }

        remoteViews.setTextViewText(R.id.notification_tv_weather, current.getWeather());
        remoteViews.setTextViewText(R.id.notification_tv_temperature, context.getString(R.string.temperature, current.getTemperature()));

        NowWeather.TodayWeather today = weather.getToday();
        if (today == null) {
            return;
        }

        bindWeatherIcon(remoteViews, current, today);
        bindTemperatureRange(remoteViews, today);
        bindAirQuality(remoteViews, weather.getAqiInfo());
    }

    private void bindWeatherIcon(RemoteViews remoteViews, NowWeather.Current current, NowWeather.TodayWeather today) {
        String sunup = "06:00";
        String sunset = "18:00";

        if (today != null) {
            sunup = today.getSunup();
            sunset = today.getSunset();
        }

        // 当前时间处于日落到日出之间
        boolean isNight = !TimeUtils.isDayTime(sunset, sunup, TimeUtils.getCurrentTime());
        // getIcon is used outside daytime and getDayIcon during it, both keyed by the current
        // weather code.
        int iconId = isNight ? WeatherResourceMapper.getIcon(current.getWeatherCode()) : WeatherResourceMapper.getDayIcon(current.getWeatherCode());
        remoteViews.setImageViewResource(R.id.notification_iv_weather, iconId);
    }

    public void cancel() {
        notificationManager.cancel(1);
    }

    public void show(AddedRegion region) {
        if (region == null) {
            return;
        }

        this.region = region;

        // The preference defaults to on, so a missing value still posts the notification. The
        // region is stored before this check either way.
        boolean isOpen = PrefsUtil.getBoolean("notification_launch_is_on", true);
        if (!isOpen) {
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a notification, and CLEAR_TASK makes a tap
        // reopen the main screen in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Creating the channel on every show is allowed; if the id already exists, the system
        // keeps the channel and its low importance.
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("channelIdAppStart",
                NotificationManagerCompat.IMPORTANCE_LOW).setName(context.getString(R.string.app_name)).build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channelIdAppStart")
                .setSmallIcon(com.baidu.mobads.proxy.R.drawable.ic_launcher)
                .setCustomContentView(buildRemoteViews())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(contentIntent)
                .setOngoing(true);

        // Uses the same id 1 as cancel, so this updates the existing notification in place.
        notificationManager.notify(1, builder.build());
    }
}
