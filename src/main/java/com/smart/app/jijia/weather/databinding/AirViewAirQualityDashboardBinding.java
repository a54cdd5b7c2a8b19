/*
 * Abstract base for the air-quality dashboard layout binding, exposing its single RoundProgressBar
 * as dashboardView so callers can drive that view directly; a subclass finds the view and passes
 * it to the protected constructor, which stores it in a final field.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.air_view_air_quality_dashboard. */
public abstract class AirViewAirQualityDashboardBinding extends ViewDataBinding {
    @NonNull
    public final com.smart.app.jijia.weather.widget.RoundProgressBar dashboardView;

    protected AirViewAirQualityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.smart.app.jijia.weather.widget.RoundProgressBar dashboardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardView = dashboardView;
    }
}
