/*
 * Binds a RelativeLayout root holding a last-update TextView and two included layouts, each
 * wrapped in its own child binding. bind finds each include's root by id, then delegates to
 * NowWeatherBinding.bind or HolderWeatherAlarmBinding.bind. A failure inside those calls surfaces
 * as their own exception rather than through this method's throw.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderWeatherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView lastUpdateTime;

    /**
     * Nested binding for the now_weather include rather than a raw view; the included children are
     * reached through its fields.
     */
    @NonNull
    public final NowWeatherBinding nowWeather;

    @NonNull
    public final HolderWeatherAlarmBinding weatherAlarm;

    private HolderWeatherBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView lastUpdateTime, @NonNull NowWeatherBinding nowWeather,
            @NonNull HolderWeatherAlarmBinding weatherAlarm) {
        this.rootView = rootView;
        this.lastUpdateTime = lastUpdateTime;
        this.nowWeather = nowWeather;
        this.weatherAlarm = weatherAlarm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderWeatherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.last_update_time;
            TextView lastUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateTime == null) {
                break missingId;
            }

            id = R.id.now_weather;
            // Looked up as a plain View because the nested binding's bind decides its concrete
            // type.
            View nowWeather = ViewBindings.findChildViewById(rootView, id);
            if (nowWeather == null) {
                break missingId;
            }
            // Runs before weather_alarm is looked up, so a fault inside the now_weather include is
            // reported ahead of a missing weather_alarm.
            NowWeatherBinding binding_nowWeather = NowWeatherBinding.bind(nowWeather);

            id = R.id.weather_alarm;
            View weatherAlarm = ViewBindings.findChildViewById(rootView, id);
            if (weatherAlarm == null) {
                break missingId;
            }
            HolderWeatherAlarmBinding binding_weatherAlarm = HolderWeatherAlarmBinding.bind(weatherAlarm);

            return new HolderWeatherBinding((RelativeLayout) rootView, lastUpdateTime,
                    binding_nowWeather, binding_weatherAlarm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
