/*
 * Concrete binding for the township-selection screen whose only behaviour is finishing the
 * activity when the ImageView is clicked. Four views are found by id and two by tag. The
 * constructor wraps source id 1 in a PositionClickListener and invalidates, and the first
 * executeBindings installs that listener. onPositionClick looks up mActivity at click time and
 * calls finish on it if one is set.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class CityActivitySelectTownshipBindingImpl extends CityActivitySelectTownshipBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_province, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_county, 4);
        // Id-only views go to indices 2 to 5; index 0 is the root LinearLayout and index 1 the
        // tagged ImageView, which gives an array size of 6.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CityActivitySelectTownshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CityActivitySelectTownshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the base constructor's parameter order, so the indices run 5,
        // 3, 4, 2 rather than ascending.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The listener just built carries this binding as callback and source id 1 for the
        // ImageView. This call then schedules the pass that attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2, the full-rebind bit, is set here; 0x1 belongs to setActivity.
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
        // Id 11 selects the activity; any other id is refused with false.
        if (11 == variableId) {
            setActivity((SelectTownshipActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SelectTownshipActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the activity bit even though executeBindings ignores it; the click handler
            // reads mActivity directly, so no view update is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        // The listener is set only when 0x2 is present. For example, flags of 0x2 from
        // invalidateAll pass the mask, while 0x1 from setActivity alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the field into a local once; a null activity turns the click into a no-op
                // instead of throwing.
                SelectTownshipActivity activity = mActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
