/*
 * Binding base for the exit-experience-mode dialog. It holds the title, message and content text
 * views and a bindable dialog object that handles taps on two further views in the subclass. The
 * inflate methods build it from R.layout.experience_dialog_exit_experience_mode without a parent,
 * and the one-argument form passes the default component.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog;
import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style binding base for R.layout.experience_dialog_exit_experience_mode. */
public abstract class ExperienceDialogExitExperienceModeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The subclass reads this when cancel or confirm is tapped, not when bindings run.
     */
    @Bindable
    protected ExitExperienceModeDialog mDialog;

    protected ExperienceDialogExitExperienceModeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contentText, android.widget.TextView messageText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setDialog(@Nullable ExitExperienceModeDialog dialog);

    @NonNull
    public static ExperienceDialogExitExperienceModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExperienceDialogExitExperienceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The binding is not attached to any parent, so the owning dialog must install the root
        // view itself.
        return ViewDataBinding.<ExperienceDialogExitExperienceModeBinding>inflateInternal(inflater, R.layout.experience_dialog_exit_experience_mode, null, false, component);
    }
}
