/*
 * Receives the current-weather response for one region and redraws the widget from it. A usable
 * response stamps the region's update times, stores the data on the region as JSON, saves the
 * region through the model, and then redraws. A missing response redraws from whatever the region
 * already holds. The context, manager, widget id and views come from the RegionListCallback that
 * created this callback, so the redraw reaches the same widget.
 */
package com.smart.app.jijia.weather.widgetprovider;

import androidx.annotation.Nullable;

import api.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import app.callback.ParamRunnable;
import app.region.RegionAndWeatherModel;

import java.lang.reflect.Type;

class NowWeatherCallback extends ParamRunnable<ApiResponse<NowWeather>> {
    final RegionListCallback regionListCallback;
    final  AddedRegion region;
    NowWeatherCallback(RegionListCallback regionListCallback, AddedRegion region) {
        this.regionListCallback = regionListCallback;
        this.region = region;
    }

    @Override
    public void call(@Nullable ApiResponse<NowWeather> result) {
        // A null at any of the three levels counts as a failed fetch, and the widget falls back to
        // the region's existing cached JSON.
        if (result == null || result.data == null || result.data.getCurrent() == null) {

            NowWeatherWidget.updateWidgetWithRegion(regionListCallback.context, regionListCallback.manager, regionListCallback.appWidgetId, regionListCallback.views, region);
        } else {
            // weatherUpdateTime is what RegionListCallback turns into a date key to decide whether
            // the cache is still today's. Setting it here stops a second fetch on the same day.
            region.lastUpdateTime = System.currentTimeMillis();
            region.weatherUpdateTime = System.currentTimeMillis();
            Type type = new NowWeatherTypeToken(this).getType();
            Gson gson2 = new GsonBuilder().create();
            // The JSON written here is the form updateWidgetWithRegion reads back with fromJson
            // into NowWeather.
            String nowWeatherJsonStr = gson2.toJson(result.data, type);
            DebugLogUtil.logDebug("NowWeatherWidget", "getSelectedRegionWeather..." + nowWeatherJsonStr);
            region.setNowWeatherJson(nowWeatherJsonStr);
            // No callback is passed, so the redraw below does not wait for the save to finish.
            RegionAndWeatherModel.getInstance().saveRegion(region, null);

            NowWeatherWidget.updateWidgetWithRegion(regionListCallback.context, regionListCallback.manager, regionListCallback.appWidgetId, regionListCallback.views, region);
        }
    }
}
