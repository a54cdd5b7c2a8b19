/*
 * Concrete binding that shows the region name in a TextView above the tabs and pager. setRegion
 * stores the value, sets a dirty bit and schedules a rebind. executeBindings later reads the bits
 * and writes region.name into the text view, or null when no region is set. The bits are 0x1 for a
 * region change and 0x2 for a full invalidation.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.xin.MorningWeather.R;

public class FifteenFragmentFifteenDaysForecastBindingImpl extends FifteenFragmentFifteenDaysForecastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab layout and pager take slots 2 and 3. Slots 0 and 1 are the root and the text
        // view found by tag, giving the 4 slots asked of mapBindings.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FifteenFragmentFifteenDaysForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FifteenFragmentFifteenDaysForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, replacing the all-ones start value.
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
        // 13 is the id this layout uses for region; any other id leaves the binding unchanged and
        // returns false.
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
        // Notifies observers of property 13 before scheduling the rebind; the text view is not
        // touched until executeBindings runs.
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
            // Flags are copied and cleared under the lock, so a setter running meanwhile sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        AddedRegion region = mRegion;
        java.lang.String mboundView1Text = null;

        // 0x3 covers both a region change and a full invalidation. For example, after setRegion
        // alone, dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the name is written. A null region
        // writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (region != null) {
                    mboundView1Text = region.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
    }
}
