/*
 * Concrete binding for the city-management screen that routes three clicks to
 * ManageCitiesActivity. The constructor maps six views, wraps source ids 1 to 3 in
 * PositionClickListener objects and invalidates. executeBindings then installs those listeners on
 * the full-rebind bit. onPositionClick reads mActivity at the moment of the click, so setting the
 * activity later needs no listener rebind.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class CityActivityManageCitiesBindingImpl extends CityActivityManageCitiesBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // region_list and ad_container are found by id at indices 4 and 5. Indices 0 to 3 are the
        // tagged root LinearLayout, ImageView, edit button and TextView.
        sViewsWithIds.put(R.id.region_list, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CityActivityManageCitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CityActivityManageCitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not index order: ad container 5, edit
        // button 2, region list 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // editButton was already assigned by the super call, so only its tag is cleared here.
        this.editButton.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // The three listeners just built carry this binding as callback and the source ids 1, 2
        // and 3 that onPositionClick switches on, for the ImageView, edit button and TextView.
        // This call then schedules the pass that installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a new activity; executeBindings acts
                // only on 0x2.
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
        // Variable id 11 is the activity; any other id returns false.
        if (11 == variableId) {
            setActivity((ManageCitiesActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ManageCitiesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets the activity bit, which executeBindings ignores, so this rebind changes no
            // view. Clicks still reach the new activity because they read mActivity at click time.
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
        // Listeners are set only on a full rebind. For example, flags of 0x1 after setActivity
        // give 0x1 & 0x2 = 0, so nothing is set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Each case copies mActivity into a local and null-checks it; with no activity set, every
        // click is a no-op and ids other than 1 to 3 fall through.
        switch(sourceId) {
            case 1: {
                ManageCitiesActivity activity = mActivity;
                if (activity != null) {
                    activity.finishWithSave();
                }
                break;
            }
            case 2: {
                ManageCitiesActivity activity = mActivity;
                if (activity != null) {
                    activity.toggleEditMode();
                }
                break;
            }
            case 3: {
                ManageCitiesActivity activity = mActivity;
                if (activity != null) {
                    activity.onAddCityClick();
                }
                break;
            }
        }
    }
}
