/*
 * Concrete air-quality binding that writes the slot label into one text view and routes clicks on
 * another back to the bound AirQualityView. Setters record dirty bits (0x1 view, 0x2 slot, 0x4
 * full rebind) and schedule a rebind, which executeBindings then applies. The click listener is a
 * PositionClickListener built once in the constructor. It calls back into onPositionClick with
 * source id 1, which reads mView at click time.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.weather.model.BroadcastSlot;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class FifteenViewAirQualityBindingImpl extends FifteenViewAirQualityBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // progress_view goes in slot 3. Slots 0 to 2 are the root and the two tagged text views,
        // making 4 slots in all.
        sViewsWithIds.put(R.id.progress_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FifteenViewAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FifteenViewAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.smart.app.jijia.weather.widget.RoundProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is the only one that causes the click
                // listener to be attached.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 11 routes to setView and 2 to setSlot; any other id returns false.
        if (11 == variableId) {
            setView((AirQualityView) variable);
        }
        else if (2 == variableId) {
            setSlot((BroadcastSlot) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable AirQualityView View) {
        this.mView = View;
        synchronized(this) {
            // Nothing in executeBindings reads mView, so this bit leads to no view update. The new
            // value takes effect on the next click, because onPositionClick reads the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setSlot(@Nullable BroadcastSlot Slot) {
        this.mSlot = Slot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BroadcastSlot slot = mSlot;
        java.lang.String mboundView2Text = null;

        // 0x6 means a slot change or a full rebind. For example, after setSlot alone, the flags
        // are 0x2, 0x2 & 0x6 is nonzero, and the label is written, or null if the slot is null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (slot != null) {
                    mboundView2Text = slot.label;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
        // The listener never changes, so it is set only on a full rebind, such as the one queued
        // in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the one given to the listener in the constructor. When no view has been
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                AirQualityView view = mView;
                if (view != null) {
                    view.goBackTo15Weather();
                }
                break;
            }
        }
    }
}
