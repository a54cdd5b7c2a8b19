/*
 * Connects the AQI introduction layout to an AirQualityIndexIntroductionActivity through the data
 * binding framework. The constructor collects the views via mapBindings and creates a
 * PositionClickListener with source id 1. It then marks everything dirty so the first
 * executeBindings pass sets that listener on the back button. A click calls onPositionClick, which
 * reads the activity set through setActivity at that moment and finishes it. A click before the
 * activity is set does nothing.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class AirActivityAqiIntrodcutionBindingImpl extends AirActivityAqiIntrodcutionBinding implements PositionClickListener.Callback {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // recycler_view is found by id and stored in slot 2. Slots 0 and 1, the root and the back
        // button, are filled by mapBindings from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AirActivityAqiIntrodcutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, back button, recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AirActivityAqiIntrodcutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views stops them being mistaken
        // for binding markers later.
        this.mboundView0.setTag(null);
        this.backBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, because executeBindings tests nothing else.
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
        // 11 is the variable id this binding accepts for its activity, the same id setActivity
        // reports through notifyPropertyChanged. Any other id returns false.
        if (11 == variableId) {
            setActivity((AirQualityIndexIntroductionActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AirQualityIndexIntroductionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the activity as changed. executeBindings does not test this bit, since the
            // listener reads mActivity only when clicked, so no view update is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter running after the snapshot sets its
        // bit again and is handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reattaches the listener; changing the activity alone leaves it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backBtn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the current field at click time, so the activity last passed to
                // setActivity is the one finished.
                AirQualityIndexIntroductionActivity activity = mActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
