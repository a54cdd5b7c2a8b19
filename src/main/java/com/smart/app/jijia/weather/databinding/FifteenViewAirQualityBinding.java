/*
 * Abstract binding for the fifteen_view_air_quality layout, exposing its RoundProgressBar. It
 * holds two variables: the AirQualityView that handles clicks and the BroadcastSlot whose label is
 * shown. The subclass implements both setters and the binding pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.model.BroadcastSlot;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;

/** Generated-style binding base for R.layout.fifteen_view_air_quality. */
public abstract class FifteenViewAirQualityBinding extends ViewDataBinding {
    @NonNull
    public final com.smart.app.jijia.weather.widget.RoundProgressBar progressView;

    @Bindable
    protected AirQualityView mView;

    @Bindable
    protected BroadcastSlot mSlot;

    protected FifteenViewAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.smart.app.jijia.weather.widget.RoundProgressBar progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
    }

    public abstract void setView(@Nullable AirQualityView view);

    public abstract void setSlot(@Nullable BroadcastSlot slot);
}
