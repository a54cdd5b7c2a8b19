/*
 * Holds final references to the hourly weather layout's chart view, the horizontal scroll view and
 * the sunrise and sunset labels, so owning code can fill them directly. It declares no bindable
 * variables, so the fields are the only way to change what these views show.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.fifteen_view_hourly_weather. */
public abstract class FifteenViewHourlyWeatherBinding extends ViewDataBinding {
    @NonNull
    public final com.smart.app.jijia.weather.widget.LineChart24View chartView;

    @NonNull
    public final com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch scrollView;

    @NonNull
    public final android.widget.TextView sunriseText;

    @NonNull
    public final android.widget.TextView sunsetText;

    /**
     * Subclasses pass in views already found in the inflated tree. Because the fields are final,
     * each reference stays fixed for the binding's lifetime.
     */
    protected FifteenViewHourlyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, com.smart.app.jijia.weather.widget.LineChart24View chartView, com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch scrollView, android.widget.TextView sunriseText, android.widget.TextView sunsetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.scrollView = scrollView;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
    }
}
