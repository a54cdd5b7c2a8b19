/*
 * Abstract data-binding base that exposes a cancel button and a confirm button. A subclass
 * supplies both through the constructor, and the superclass receives the binding component, root
 * and local field count.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationDialogStartNotificatinoSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;

    protected NotificationDialogStartNotificatinoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel
        , Button btnConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

}
