/*
 * Handles the saved-region list for one widget and always uses the first region. If that region
 * has cached JSON and its weatherUpdateTime falls on today's date key, the widget is redrawn
 * directly. Otherwise the current weather is requested, and this callback is handed to
 * NowWeatherCallback so the result reaches the same context, manager, widget id and views. An
 * empty list hides the broadcast view.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

import app.callback.ParamRunnable;
import app.region.RegionAndWeatherModel;

class RegionListCallback extends ParamRunnable<List<AddedRegion>> {
    final Context context;
    final AppWidgetManager manager;
    final int appWidgetId;
    final RemoteViews views;

    RegionListCallback(Context context, AppWidgetManager manager, int appWidgetId, RemoteViews views) {
        this.context = context;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
        this.views = views;
    }

    @Override
    public void call(@Nullable List<AddedRegion> result) {
        if (result.size() > 0) {
            // The first saved region is the one the widget shows.
            AddedRegion region = result.get(0);
            DebugLogUtil.logDebug("NowWeatherWidget", "updateAppWidget..region:" + region);
            String todayKey = TimeUtils.getToday();
            // For example, a region last updated yesterday gives a key different from todayKey, so
            // fresh weather is fetched even if cached JSON exists.
            String regionKey = TimeUtils.formatDateKey(region.weatherUpdateTime);
            // Cached weather from today is reused; otherwise fetch fresh data
            if (!TextUtils.isEmpty(region.nowWeatherJson) && todayKey.equals(regionKey)) {
                NowWeatherWidget.updateWidgetWithRegion(context, manager, appWidgetId, views, region);
            } else {
                RegionAndWeatherModel.getInstance().fetchNowWeather(region, new NowWeatherCallback(this, region));
            }
        } else {
            // With no regions, the broadcast view is hidden on the shared RemoteViews object.
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
        }
    }
}
