/*
 * Data-binding implementation for a dialog layout whose root is a LinearLayout holding a confirm
 * button and a cancel button, with no layout variables. mapBindings fills an array by the indices
 * in sViewsWithIds, and the constructor passes the two buttons to the superclass in the order it
 * declares. The dirty flag is set on construction and cleared by executeBindings, which changes no
 * view.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.xin.MorningWeather.R;

public class NotificationDialogStartNotificatinoSettingsBindingImpl extends NotificationDialogStartNotificatinoSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_dialog_btn_confirm, 1);
        // The array that mapBindings fills has 3 slots: 0 for the root, 1 for confirm and 2 for
        // cancel.
        sViewsWithIds.put(R.id.notification_dialog_btn_cancel, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NotificationDialogStartNotificatinoSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationDialogStartNotificatinoSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes btnCancel first, so bindings[2] (cancel) goes before bindings[1]
        // (confirm). Changing either index in sViewsWithIds means swapping these casts too.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it. setRootTag then registers this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any value other than 0 keeps hasPendingBindings true until the next executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call returns true, and the value is discarded because this layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The only work done is resetting the flag, since no variables or observed fields feed the
        // buttons.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
