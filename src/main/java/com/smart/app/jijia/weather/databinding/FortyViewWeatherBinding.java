/*
 * Base for a layout with no named views and no variables. The constructor only forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.forty_view_weather. */
public abstract class FortyViewWeatherBinding extends ViewDataBinding {
    protected FortyViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
