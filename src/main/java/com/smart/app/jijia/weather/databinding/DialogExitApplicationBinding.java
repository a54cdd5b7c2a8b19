package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.dialog_exit_application. */
public abstract class DialogExitApplicationBinding extends ViewDataBinding {
    protected DialogExitApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
