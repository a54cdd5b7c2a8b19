/*
 * Binding base for the layout that asks again about the complete service; it has no named views or
 * variables and only forwards its constructor arguments to ViewDataBinding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/** Generated-style binding base for R.layout.experience_dialog_ask_again_for_complete_service. */
public abstract class ExperienceDialogAskAgainForCompleteServiceBinding extends ViewDataBinding {
    protected ExperienceDialogAskAgainForCompleteServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
