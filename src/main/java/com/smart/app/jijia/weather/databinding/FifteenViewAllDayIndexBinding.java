/*
 * Abstract binding for the fifteen_view_all_day_index layout that holds one WeatherSummary
 * variable. It exposes no views by id; the subclass implements setSummary and the binding pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.display.WeatherSummary;

/** Generated-style binding base for R.layout.fifteen_view_all_day_index. */
public abstract class FifteenViewAllDayIndexBinding extends ViewDataBinding {
    @Bindable
    protected WeatherSummary mSummary;

    protected FifteenViewAllDayIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSummary(@Nullable WeatherSummary summary);
}
