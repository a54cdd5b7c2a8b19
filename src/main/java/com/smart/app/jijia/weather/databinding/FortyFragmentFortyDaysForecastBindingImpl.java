/*
 * Concrete binding for the forty-day forecast screen. The id table maps five views to slots 1–5,
 * mapBindings fills six slots with the root LinearLayout at 0, and the constructor passes the five
 * views to the base class. setRegion stores the region, sets bit 0x1 and requests a rebind.
 * executeBindings reads no variable and writes no view, so a region change updates nothing on
 * screen here. Bit 0x2 is the full-refresh flag.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.xin.MorningWeather.R;

public class FortyFragmentFortyDaysForecastBindingImpl extends FortyFragmentFortyDaysForecastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here is the index read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_text, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.weather_recycler, 4);
        sViewsWithIds.put(R.id.error_page, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FortyFragmentFortyDaysForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FortyFragmentFortyDaysForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. The error page is slot 5, the frame 3, the
        // location label 1, the refresh layout 2 and the recycler 4.
        super(bindingComponent, root, 0
            , (com.smart.app.jijia.weather.widget.ErrorPageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.smart.app.jijia.weather.fortydays.calendar.FortydaysRecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is kept apart from the region bit 0x1.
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
        // Id 13 is the region variable, matching the id setRegion notifies. Any other id returns
        // false.
        if (13 == variableId) {
            setRegion((AddedRegion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegion(@Nullable AddedRegion Region) {
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 13 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(13);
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
            // Both bits are cleared at once. No branch tests them, so the pass only resets the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
