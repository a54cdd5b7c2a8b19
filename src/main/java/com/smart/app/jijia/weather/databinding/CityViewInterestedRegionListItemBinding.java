/*
 * Declares the shape of a list row for one added region. It holds seven views taken from the
 * inflated row and two bindable values: the row view that receives delete taps and the region
 * whose name is shown. A concrete subclass locates the views, passes them into the constructor and
 * implements both setters, each of which stores its value and schedules a rebind. Nothing in this
 * class reads or changes the views itself.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;

/** Generated-style binding base for R.layout.city_view_interested_region_list_item. */
public abstract class CityViewInterestedRegionListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cityName;

    @NonNull
    public final android.widget.TextView deleteButton;

    @NonNull
    public final android.widget.ImageView locationIcon;

    @NonNull
    public final android.widget.ImageView orderHandle;

    @NonNull
    public final android.widget.TextView temperatureText;

    @NonNull
    public final android.widget.ImageView weatherIcon;

    @NonNull
    public final android.widget.LinearLayout weatherInfo;

    /**
     * The subclass reads this at the moment the delete view is tapped, not when bindings run, so
     * changing it needs no view update.
     */
    @Bindable
    protected InterestedRegionListItemView mItemView;

    /**
     * Source of the city name text; a null region makes the subclass pass null text to the name
     * view.
     */
    @Bindable
    protected AddedRegion mRegion;

    /**
     * Views arrive already located by the subclass; _localFieldCount is how many observable fields
     * the binding tracks, and the subclass passes zero.
     */
    protected CityViewInterestedRegionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cityName, android.widget.TextView deleteButton, android.widget.ImageView locationIcon, android.widget.ImageView orderHandle, android.widget.TextView temperatureText, android.widget.ImageView weatherIcon, android.widget.LinearLayout weatherInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityName = cityName;
        this.deleteButton = deleteButton;
        this.locationIcon = locationIcon;
        this.orderHandle = orderHandle;
        this.temperatureText = temperatureText;
        this.weatherIcon = weatherIcon;
        this.weatherInfo = weatherInfo;
    }

    public abstract void setItemView(@Nullable InterestedRegionListItemView itemView);

    public abstract void setRegion(@Nullable AddedRegion region);
}
