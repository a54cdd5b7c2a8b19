/*
 * Routes the cancel and confirm buttons of the engine chooser to the bound dialog. The constructor
 * maps three views with no id table, taking confirmButton from slot 2 and cancelButton from slot
 * 1. It wraps positions 1 and 2 in PositionClickListener objects, and invalidateAll queues the
 * bind that attaches them. onPositionClick reads dialog on each click, so a later setDialog takes
 * effect without reattaching listeners. dirtyFlags is read and cleared under synchronized(this).
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;

import listener.PositionClickListener;

public class VoiceDialogChooseTtsEngineBindingImpl extends VoiceDialogChooseTtsEngineBinding implements PositionClickListener.Callback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;

    public VoiceDialogChooseTtsEngineBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VoiceDialogChooseTtsEngineBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                                  final Object[] bindings) {
        // Slot 2 is confirm and slot 1 is cancel. Exchanging them here would invert the two
        // actions, because executeBindings sets listeners by field.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1]);
        // Every bit is set until invalidateAll below narrows the flags to 0x2.
        this.dirtyFlags = -1L;

        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        this.callback1 = new PositionClickListener(this, 1);
        this.callback2 = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(final int position, final View view) {
        // Position 1 dismisses and position 2 confirms; with no dialog set, either click is a
        // no-op.
        switch (position) {
            case 1: {
                final ChooseTextToSpeechEngineDialog chooseEngineDialog = this.dialog;
                if (chooseEngineDialog != null) {
                    chooseEngineDialog.dismiss();
                }

                break;
            }
            case 2: {
                final ChooseTextToSpeechEngineDialog chooseEngineDialog = this.dialog;
                if (chooseEngineDialog != null) {
                    chooseEngineDialog.onConfirmClick();
                }

                break;
            }
        }
    }

    @Override
    public void setDialog(@Nullable final ChooseTextToSpeechEngineDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 0x1 alone does not reattach listeners, since executeBindings checks only 0x2.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears under the lock, so a flag set during binding survives
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Confirm gets position 2 and cancel gets position 1, matching the cases in
            // onPositionClick.
            this.confirmButton.setOnClickListener(this.callback2);
            this.cancelButton.setOnClickListener(this.callback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                this.setDialog((ChooseTextToSpeechEngineDialog) variable);
                break;
            // Any id other than 11, the one setDialog passes to notifyPropertyChanged, leaves the
            // dialog unchanged and reports false.
            default:
                variableSet = false;
        }

        return variableSet;
    }
}
