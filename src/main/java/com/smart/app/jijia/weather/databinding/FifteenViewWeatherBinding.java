/*
 * Base for a weather layout. It exposes the temperature label and weather icon as final fields for
 * owning code to fill. It also holds one bindable SummaryText, whose text subclasses write into a
 * separate label that has no field here.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.display.SummaryText;

/** Generated-style binding base for R.layout.fifteen_view_weather. */
public abstract class FifteenViewWeatherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView temperatureText;

    @NonNull
    public final android.widget.ImageView weatherIcon;

    /**
     * Stored by setWeatherInfo and read again on each rebind.
     */
    @Bindable
    protected SummaryText mWeatherInfo;

    protected FifteenViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView temperatureText, android.widget.ImageView weatherIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.temperatureText = temperatureText;
        this.weatherIcon = weatherIcon;
    }

    public abstract void setWeatherInfo(@Nullable SummaryText weatherInfo);
}
