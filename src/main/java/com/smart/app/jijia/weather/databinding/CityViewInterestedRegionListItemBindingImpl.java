/*
 * Fills a region list row: the region's name goes into the name view, and taps on the delete view
 * are forwarded to the row view. Each setter stores a value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * applies only the work they select. Bit 0x1 marks the row view, 0x2 the region and 0x4 a full
 * refresh, so the listener is attached only on a full refresh while the name is rewritten on a
 * region change or a full refresh.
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
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class CityViewInterestedRegionListItemBindingImpl extends CityViewInterestedRegionListItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 (root, name, delete) are
        // absent here and are reached by their layout tags, which the constructor then resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_icon, 3);
        sViewsWithIds.put(R.id.weather_info, 4);
        sViewsWithIds.put(R.id.weather_icon, 5);
        sViewsWithIds.put(R.id.temperature_text, 6);
        sViewsWithIds.put(R.id.order_handle, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CityViewInterestedRegionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7, the highest being the order handle at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CityViewInterestedRegionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root, name and delete views are the ones located by tag, and their tags are reset to
        // null once they are found.
        this.mboundView0.setTag(null);
        this.cityName.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first bind, so the listener and the name are applied even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh because both masks tested in
                // executeBindings, 0x6 and 0x4, include it.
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
        // 11 and 13 are the variable ids for the row view and the region; any other id is ignored
        // and false is returned, telling the caller this layout lacks that variable.
        if (11 == variableId) {
            setItemView((InterestedRegionListItemView) variable);
        }
        else if (13 == variableId) {
            setRegion((AddedRegion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemView(@Nullable InterestedRegionListItemView ItemView) {
        this.mItemView = ItemView;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests no mask containing it, because the row
            // view is read only when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setRegion(@Nullable AddedRegion Region) {
        this.mRegion = Region;
        synchronized(this) {
            // With 0x2 set, the next executeBindings finds dirtyFlags & 0x6 non-zero and rewrites
            // the name; for example, flags 0x2 give 0x2 & 0x6 = 0x2.
            mDirtyFlags |= 0x2L;
        }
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
            // Copying and zeroing under the lock means a setter running during binding sets a
            // fresh bit and requests another pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddedRegion region = mRegion;
        java.lang.String cityNameText = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null region leaves cityNameText null, so the name view is given null text.
                if (region != null) {
                    cityNameText = region.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.cityName, cityNameText);
        }
        // The listener object never changes, so it is attached only on a full refresh and not
        // again on each region change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // mItemView is read at tap time, so a row view set after binding still receives
                // the tap; with none set, the tap is dropped.
                InterestedRegionListItemView itemView = mItemView;
                if (itemView != null) {
                    itemView.onDeleteClick();
                }
                break;
            }
        }
    }
}
