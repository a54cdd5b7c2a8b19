/*
 * Abstract binding for the fifteen_view_dates_tab_item layout, exposing its LinearLayout container
 * and holding a title and a subtitle string. The subclass implements both setters and writes the
 * strings into the item's two text views.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

/** Generated-style binding base for R.layout.fifteen_view_dates_tab_item. */
public abstract class FifteenViewDatesTabItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;

    protected FifteenViewDatesTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
