/*
 * Base for the forty-day forecast screen. It exposes the location label, a SwipeRefreshLayout, a
 * FrameLayout, the day-list recycler and an error page as final fields. It also declares one
 * bindable region and offers static inflate helpers. Callers obtain the binding through inflate,
 * which hands this layout's resource id to the library's inflateInternal. They then fill the views
 * directly or pass a region through setRegion.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style binding base for R.layout.forty_fragment_forty_days_forecast. */
public abstract class FortyFragmentFortyDaysForecastBinding extends ViewDataBinding {
    @NonNull
    public final com.smart.app.jijia.weather.widget.ErrorPageView errorPage;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.widget.TextView locationText;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final com.smart.app.jijia.weather.fortydays.calendar.FortydaysRecyclerView weatherRecycler;

    /**
     * Stored by setRegion in subclasses.
     */
    @Bindable
    protected AddedRegion mRegion;

    protected FortyFragmentFortyDaysForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, com.smart.app.jijia.weather.widget.ErrorPageView errorPage, android.widget.FrameLayout frameLayout, android.widget.TextView locationText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.smart.app.jijia.weather.fortydays.calendar.FortydaysRecyclerView weatherRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorPage = errorPage;
        this.frameLayout = frameLayout;
        this.locationText = locationText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.weatherRecycler = weatherRecycler;
    }

    public abstract void setRegion(@Nullable AddedRegion region);

    @NonNull
    public static FortyFragmentFortyDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FortyFragmentFortyDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FortyFragmentFortyDaysForecastBinding>inflateInternal(inflater, R.layout.forty_fragment_forty_days_forecast, root, attachToRoot, component);
    }
}
