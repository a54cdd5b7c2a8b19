/*
 * Binding base for the exit-application dialog, holding its ad container and its cancel and exit
 * text views. Both inflate methods build it from R.layout.dialog_exit_application. The
 * one-argument form passes the default binding component on to the two-argument form.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style binding base for R.layout.dialog_exit_application. */
public abstract class DialogExitApplicationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView exitButton;

    protected DialogExitApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView cancelButton, TextView exitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
    }

    @NonNull
    public static DialogExitApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil currently holds as its default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and without attaching, so the caller must place
        // the returned root view itself, for example as a dialog's content.
        return ViewDataBinding.<DialogExitApplicationBinding>inflateInternal(inflater, R.layout.dialog_exit_application, null, false, component);
    }
}
