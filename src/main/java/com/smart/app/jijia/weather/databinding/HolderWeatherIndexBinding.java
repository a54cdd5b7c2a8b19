/*
 * Binds a RelativeLayout root with a RecyclerView for weather index items and a title TextView.
 * bind checks grid_weather_index first, then weather_title, and throws a NullPointerException
 * naming the first one missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.xin.MorningWeather.R;

public final class HolderWeatherIndexBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only the view reference is held; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView gridWeatherIndex;

    @NonNull
    public final TextView weatherTitle;

    private HolderWeatherIndexBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView gridWeatherIndex, @NonNull TextView weatherTitle) {
        this.rootView = rootView;
        this.gridWeatherIndex = gridWeatherIndex;
        this.weatherTitle = weatherTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderWeatherIndexBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grid_weather_index;
            RecyclerView gridWeatherIndex = ViewBindings.findChildViewById(rootView, id);
            if (gridWeatherIndex == null) {
                break missingId;
            }

            id = R.id.weather_title;
            TextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
            if (weatherTitle == null) {
                break missingId;
            }

            // The cast happens after both lookups, so a wrong root type only surfaces once both
            // children are found.
            return new HolderWeatherIndexBinding((RelativeLayout) rootView, gridWeatherIndex,
                    weatherTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
