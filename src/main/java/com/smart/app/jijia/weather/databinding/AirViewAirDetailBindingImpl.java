/*
 * Shows the six pollutant readings of an AqiSummary in the text views of a GridLayout. mapBindings
 * gathers ten views: the root and six tagged text views in slots 0 to 6, and three views found by
 * id in slots 7 to 9. setAir stores the summary, sets a dirty bit and requests a rebind.
 * executeBindings then copies pm25, pm10, so2, no2, co and o3 into the six text views in that
 * order. A null summary gives every view null text.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.weather.model.AqiSummary;
import com.smart.app.jijia.xin.MorningWeather.R;

public class AirViewAirDetailBindingImpl extends AirViewAirDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 are assigned by id. The constructor must take these same slots to fill the
        // base class's no2Text, o3Text and so2Text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.so2_text, 7);
        sViewsWithIds.put(R.id.no2_text, 8);
        sViewsWithIds.put(R.id.o3_text, 9);
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView0;
    /**
     * Slots 1 to 6 hold the text views that executeBindings fills, one per pollutant field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AirViewAirDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, six tagged text views and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AirViewAirDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 8 as no2Text, 9 as o3Text and 7 as so2Text, in the order of the base
        // constructor's parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        // Clears each tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass writes all six texts even before setAir
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the summary, the id setAir notifies. Other ids are refused with false.
        if (1 == variableId) {
            setAir((AqiSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAir(@Nullable AqiSummary Air) {
        this.mAir = Air;
        synchronized(this) {
            // Marking the bit under the lock keeps it from being lost to an executeBindings that
            // is clearing the flags at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The summary is not observed field by field, so a change inside an AqiSummary shows up
        // only after setAir or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setAir arriving afterwards sets its bit again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AqiSummary air = mAir;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView3Text = null;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView5Text = null;
        java.lang.String mboundView6Text = null;

        // Mask 0x3 covers both a new summary (0x1) and a full rebind (0x2). For example, after
        // setAir the flags are 0x1, and 0x1 & 0x3 is non-zero, so all six values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null summary the locals stay null.
                if (air != null) {
                    mboundView1Text = air.pm25;
                    mboundView2Text = air.pm10;
                    mboundView3Text = air.so2;
                    mboundView4Text = air.no2;
                    mboundView5Text = air.co;
                    mboundView6Text = air.o3;
                }
        }
        // Same mask as above, so the text is written exactly when it was read. All six views are
        // set together, so no view keeps a reading from an earlier summary.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
        }
    }
}
