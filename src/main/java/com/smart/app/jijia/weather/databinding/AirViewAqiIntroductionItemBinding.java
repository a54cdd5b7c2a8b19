/*
 * Abstract base for one introduction row. mIntroduction holds the SpeechItem that the row
 * displays, and setIntroduction is abstract so that a subclass stores the item and refreshes the
 * views.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.model.SpeechItem;

/** Generated-style binding base for R.layout.air_view_aqi_introduction_item. */
public abstract class AirViewAqiIntroductionItemBinding extends ViewDataBinding {
    @Bindable
    protected SpeechItem mIntroduction;

    protected AirViewAqiIntroductionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIntroduction(@Nullable SpeechItem introduction);
}
