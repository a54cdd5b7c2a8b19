/*
 * Binds a grid item of six trend panels, each a LinearLayout with a date TextView and a
 * description TextView, to the typed fields of its base binding. The public constructor has
 * mapBindings fill a 19-slot array from the root, using sViewsWithIds to place each view by id.
 * The private constructor casts those slots into the base fields and keeps slot 0 as the root
 * grid. There are no variables or observed fields, so a binding pass only touches mDirtyFlags,
 * which invalidateAll, hasPendingBindings and executeBindings read or write under the object's
 * lock.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.xin.MorningWeather.R;

public class FortydaysViewTrendItemBindingImpl extends FortydaysViewTrendItemBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here, and the
        // constructor reads it as the root grid.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forty_hightem_layout, 1);
        sViewsWithIds.put(R.id.tv_high_tem_date, 2);
        sViewsWithIds.put(R.id.tv_high_tem_desc, 3);
        sViewsWithIds.put(R.id.forty_increase_layout, 4);
        sViewsWithIds.put(R.id.tv_increase_tem_date, 5);
        sViewsWithIds.put(R.id.tv_increase_tem_desc, 6);
        sViewsWithIds.put(R.id.forty_rain_layout, 7);
        sViewsWithIds.put(R.id.tv_rain_tem_date, 8);
        sViewsWithIds.put(R.id.tv_rain_tem_desc, 9);
        sViewsWithIds.put(R.id.forty_lowtem_layout, 10);
        sViewsWithIds.put(R.id.tv_low_tem_date, 11);
        sViewsWithIds.put(R.id.tv_low_tem_desc, 12);
        sViewsWithIds.put(R.id.forty_decrease_layout, 13);
        sViewsWithIds.put(R.id.tv_decrease_tem_date, 14);
        sViewsWithIds.put(R.id.tv_decrease_tem_desc, 15);
        sViewsWithIds.put(R.id.forty_snow_layout, 16);
        sViewsWithIds.put(R.id.tv_snow_tem_date, 17);
        sViewsWithIds.put(R.id.tv_snow_tem_desc, 18);
    }
    @NonNull
    private final android.widget.GridLayout rootGrid;

    public FortydaysViewTrendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the 18 ids above plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludedViews, sViewsWithIds));
    }
    private FortydaysViewTrendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so the decrease
        // panel from slot 13 comes first. The 0 is the count of observed fields, which fits
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootGrid = (android.widget.GridLayout) bindings[0];
        this.rootGrid.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; any nonzero value makes hasPendingBindings return
                // true.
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
        // Every id is reported as set and the argument is dropped, since no variables are
        // declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags; hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
