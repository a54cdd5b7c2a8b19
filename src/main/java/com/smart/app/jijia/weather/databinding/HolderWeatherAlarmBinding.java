/*
 * Wraps a HorizontalScrollView root whose single required child, found by the
 * weather_alarm_content id, is a WeatherAlarmViewContent. bind returns the binding, or throws a
 * NullPointerException naming the missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherAlarmViewContent;
import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderWeatherAlarmBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final WeatherAlarmViewContent weatherAlarmContent;

    private HolderWeatherAlarmBinding(@NonNull HorizontalScrollView rootView,
            @NonNull WeatherAlarmViewContent weatherAlarmContent) {
        this.rootView = rootView;
        this.weatherAlarmContent = weatherAlarmContent;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderWeatherAlarmBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break can only come from weather_alarm_content, so id always
        // holds that value at the throw.
        missingId: {
            id = R.id.weather_alarm_content;
            WeatherAlarmViewContent weatherAlarmContent = ViewBindings.findChildViewById(rootView, id);
            if (weatherAlarmContent == null) {
                break missingId;
            }

            // Casting here throws ClassCastException when the root is not a HorizontalScrollView;
            // HolderWeatherBinding reaches this cast through its nested bind call.
            return new HolderWeatherAlarmBinding((HorizontalScrollView) rootView,
                    weatherAlarmContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
