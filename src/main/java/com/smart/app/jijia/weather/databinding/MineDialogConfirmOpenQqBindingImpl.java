/*
 * Binds the confirm dialog layout to a ConfirmDialog. The cancel and confirm TextViews each get a
 * PositionClickListener, and the ids 1 and 2 given to them decide in onPositionClick whether the
 * dialog's cancel or confirm method runs. setDialog only stores the dialog and sets bit 0x1.
 * executeBindings does work only on a full rebind, when it attaches the two listeners, because the
 * dialog is read at click time.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.mine.ConfirmDialog;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class MineDialogConfirmOpenQqBindingImpl extends MineDialogConfirmOpenQqBinding implements PositionClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the message text is found by id, at slot 3. The root, cancel and confirm views come
        // from tags at slots 0, 1 and 2.
        sViewsWithIds.put(R.id.mine_qq_tv_message, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    @Nullable
    private final android.view.View.OnClickListener cancelListener;

    public MineDialogConfirmOpenQqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineDialogConfirmOpenQqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // The buttons were placed by tag and arrive through the base constructor, so their tags
        // are cleared through the inherited fields.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new PositionClickListener(this, 2);
        cancelListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id setDialog reports to notifyPropertyChanged. Other ids return false, and a
        // value that is not a ConfirmDialog makes the cast throw.
        if (11 == variableId) {
            setDialog((ConfirmDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable ConfirmDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so a new dialog triggers no view work; the
            // listeners pick it up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the rebind-all bit 0x2 attaches the listeners. A pass after setDialog alone, with
        // bits 0x1, leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }

    // source 1 is the cancel button, source 2 the confirm button
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // With no dialog bound, a click on either button is ignored.
                ConfirmDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                break;
            }
            case 2: {
                ConfirmDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.confirm();
                }
                break;
            }
        }
    }

    // dirty bits: 0x1 dialog, 0x2 rebind all views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
