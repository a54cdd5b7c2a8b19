/*
 * Abstract base for the township-selection screen binding. It exposes the township list and the
 * province, city and county TextViews as final fields and holds a bindable SelectTownshipActivity.
 * The constructor only stores the views it is given. setActivity is abstract, and the subclass in
 * this document uses the activity to finish the screen on an ImageView click.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;

/** Generated-style binding base for R.layout.city_activity_select_township. */
public abstract class CityActivitySelectTownshipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvCity;

    @NonNull
    public final android.widget.TextView tvCounty;

    @NonNull
    public final android.widget.TextView tvProvince;

    /**
     * Nullable; while it is null, clicks routed through the subclass do nothing.
     */
    @Bindable
    protected SelectTownshipActivity mActivity;

    protected CityActivitySelectTownshipBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCity, android.widget.TextView tvCounty, android.widget.TextView tvProvince) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCity = tvCity;
        this.tvCounty = tvCounty;
        this.tvProvince = tvProvince;
    }

    public abstract void setActivity(@Nullable SelectTownshipActivity activity);
}
