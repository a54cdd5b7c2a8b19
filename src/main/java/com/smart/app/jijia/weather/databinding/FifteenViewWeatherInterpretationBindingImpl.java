/*
 * Connects the interpretation layout to its base fields. mapBindings gathers six slots: the root
 * LinearLayout in slot 0 and the five registered ids in slots 1–5. The private constructor casts
 * each slot to its field. With no variable or observable, setVariable returns false for any id and
 * executeBindings only clears the pending flag.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.xin.MorningWeather.R;

public class FifteenViewWeatherInterpretationBindingImpl extends FifteenViewWeatherInterpretationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The index given to each id is the slot the constructor reads. Changing one without the
        // other makes the cast there fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title15, 1);
        sViewsWithIds.put(R.id.title40, 2);
        sViewsWithIds.put(R.id.info_flipper, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.voice_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FifteenViewWeatherInterpretationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FifteenViewWeatherInterpretationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The back button is slot
        // 4, the flipper 3, the titles 1 and 2, and the voice button 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ViewFlipper) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is refused.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since no view depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
