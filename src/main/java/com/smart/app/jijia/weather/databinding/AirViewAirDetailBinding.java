/*
 * Declares the typed views and the bindable AqiSummary field shared by the air detail layout's
 * binding. The no2, o3 and so2 text views are found by id. setAir is left to a subclass, which
 * stores the summary and refreshes the bound text.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.model.AqiSummary;

/** Generated-style binding base for R.layout.air_view_air_detail. */
public abstract class AirViewAirDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView no2Text;

    @NonNull
    public final android.widget.TextView o3Text;

    @NonNull
    public final android.widget.TextView so2Text;

    /**
     * Holds the summary most recently set; subclasses read it when bindings execute.
     */
    @Bindable
    protected AqiSummary mAir;

    /**
     * The three text views arrive already looked up by the subclass, in no2, o3, so2 order.
     */
    protected AirViewAirDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView no2Text, android.widget.TextView o3Text, android.widget.TextView so2Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.no2Text = no2Text;
        this.o3Text = o3Text;
        this.so2Text = so2Text;
    }

    public abstract void setAir(@Nullable AqiSummary air);
}
