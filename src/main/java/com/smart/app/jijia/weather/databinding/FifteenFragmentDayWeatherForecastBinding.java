/*
 * Abstract data-binding type for the fifteen_fragment_day_weather_forecast layout, exposing its
 * single RecyclerView; a concrete subclass supplies the binding logic. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, which inflates the layout and returns the binding created
 * for it, cast to this type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style binding base for R.layout.fifteen_fragment_day_weather_forecast. */
public abstract class FifteenFragmentDayWeatherForecastBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the concrete
     * binding for this layout passes 0.
     */
    protected FifteenFragmentDayWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FifteenFragmentDayWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FifteenFragmentDayWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FifteenFragmentDayWeatherForecastBinding>inflateInternal(inflater, R.layout.fifteen_fragment_day_weather_forecast, root, attachToRoot, component);
    }
}
