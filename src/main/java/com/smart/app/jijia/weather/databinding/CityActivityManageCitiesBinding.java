/*
 * Abstract base for the city-management screen binding. It holds the ad container, edit button and
 * region list as final view fields, plus a bindable ManageCitiesActivity. setActivity is abstract;
 * in the subclass shown in this document, the stored activity receives the screen's click events.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;

/** Generated-style binding base for R.layout.city_activity_manage_cities. */
public abstract class CityActivityManageCitiesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;

    @NonNull
    public final android.widget.TextView editButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView regionList;

    /**
     * Nullable; while it is null, the subclass's click handlers ignore clicks.
     */
    @Bindable
    protected ManageCitiesActivity mActivity;

    protected CityActivityManageCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView editButton, androidx.recyclerview.widget.RecyclerView regionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.editButton = editButton;
        this.regionList = regionList;
    }

    public abstract void setActivity(@Nullable ManageCitiesActivity activity);
}
