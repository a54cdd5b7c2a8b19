/*
 * Generated implementation of the air-quality binding. The constructor maps fourteen view slots,
 * keeps eight unnamed views as fields and creates two position-tagged click listeners. Setters
 * record a bit in mDirtyFlags and request a rebind. executeBindings snapshots those bits, derives
 * the region name, the location-icon visibility and the four AqiSummary texts, and writes only the
 * views whose masks match. Clicks come back through onPositionClick, which reads mActivity at
 * click time, so setting the activity needs no view update.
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

import app.weather.model.AqiSummary;
import listener.PositionClickListener;

/**
 * Implementing the callback lets each PositionClickListener forward its click here together with
 * the number it was created with.
 */
public class AirActivityAirQualityBindingImpl extends AirActivityAirQualityBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 9 to 13, and slots 0 to 8 are filled from tagged views, giving
        // the 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_rpb_air_quality, 9);
        sViewsWithIds.put(R.id.aqi_ad_container, 10);
        sViewsWithIds.put(R.id.air_adv_air_detail, 11);
        sViewsWithIds.put(R.id.air_ad_container, 12);
        sViewsWithIds.put(R.id.suggest__ad_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AirActivityAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AirActivityAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor: slot 12 is airAdContainer, 11
        // airdAirDetail, 9 airdAirQuality, 2 area, 10 aqiAdContainer and 13 suggestAdContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (com.smart.app.jijia.weather.air.view.AirDetailView) bindings[11]
            , (com.smart.app.jijia.weather.air.view.AirQualityDashboardView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            );
        // The tags were only needed for mapBindings to locate the views, so they are cleared once
        // each view is stored.
        this.area.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listener.PositionClickListener(this, 2);
        mCallback2 = new listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x8 is set, but it falls inside the masks 0x9 and 0xa
                // and the listener mask 0x8, so the next pass rewrites every bound view.
                mDirtyFlags = 0x8L;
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
        // The ids 13, 1 and 11 match those the setters pass to notifyPropertyChanged. Any other id
        // is left alone and reports false.
        if (13 == variableId) {
            setRegion((com.smart.app.jijia.weather.bean.AddedRegion) variable);
        }
        else if (1 == variableId) {
            setAirQualityInfo((AqiSummary) variable);
        }
        else if (11 == variableId) {
            setActivity((com.smart.app.jijia.weather.air.AirQualityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegion(@Nullable com.smart.app.jijia.weather.bean.AddedRegion Region) {
        this.mRegion = Region;
        synchronized(this) {
            // Bit 0x1 selects the region branch of executeBindings through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAirQualityInfo(@Nullable AqiSummary AirQualityInfo) {
        this.mAirQualityInfo = AirQualityInfo;
        synchronized(this) {
            // Bit 0x2 selects the AqiSummary texts through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.smart.app.jijia.weather.air.AirQualityActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the activity matters only when a click
            // reaches onPositionClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddedRegion region = mRegion;
        AqiSummary airQualityInfo = mAirQualityInfo;
        int regionLocationVisibility = 0;
        String airQualityInfoSubDescription = null;
        // Region work runs when its own bit or the full-rebind bit is set. Dirty 0x1 gives 0x1 and
        // runs it, while dirty 0x2 from setAirQualityInfo alone gives 0 and leaves area and the
        // icon untouched.
        long regionDirtyFlags = dirtyFlags & 0x9L;
        String regionName;
        if (regionDirtyFlags != 0) {
            boolean regionLocation;
            if (region != null) {
                regionName = region.getName();
                regionLocation = region.isLocated();
            }
            else {
                regionName = null;
                regionLocation = false;
            }
            if (regionDirtyFlags != 0) {
                dirtyFlags |= regionLocation ? 0x20L : 0x10L;
            }
            // A null region counts as not located, so the icon in mboundView3 is GONE. Otherwise
            // visibility stays 0, which is View.VISIBLE.
            if (!regionLocation) {
                regionLocationVisibility = View.GONE;
            }
        }
        else {
            regionName = null;
        }
        long airQualityInfoDirtyFlags = dirtyFlags & 0xaL;
        String airQualityInfoAqiLevel;
        String airQualityInfoAqi;
        String airQualityInfoSubTitle;
        // A dirty but null AqiSummary leaves all four strings null, which clears the texts rather
        // than keeping the old values.
        if (airQualityInfoDirtyFlags != 0 && airQualityInfo != null) {
            airQualityInfoSubTitle = airQualityInfo.desc;
            airQualityInfoSubDescription = airQualityInfo.jkDesc;
            airQualityInfoAqiLevel = airQualityInfo.quality;
            airQualityInfoAqi = airQualityInfo.aqi;
        }
        else {
            airQualityInfoAqi = null;
            airQualityInfoSubTitle = null;
            airQualityInfoAqiLevel = null;
        }
        // Uses the same 0x9 mask as above, so the name and visibility computed there are applied
        // only when they were computed.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.area, regionName);
            this.mboundView3.setVisibility(regionLocationVisibility);
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll,
        // because mCallback2 and mCallback3 never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        // mboundView5 shows jkDesc, mboundView6 aqi, mboundView7 quality and mboundView8 desc.
        if (airQualityInfoDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, airQualityInfoSubDescription);
            TextViewBindingAdapter.setText(this.mboundView6, airQualityInfoAqi);
            TextViewBindingAdapter.setText(this.mboundView7, airQualityInfoAqiLevel);
            TextViewBindingAdapter.setText(this.mboundView8, airQualityInfoSubTitle);
        }
    }
    // Listeners
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // Position 1 comes from mCallback2 on mboundView1 and finishes the activity. Position 2
        // comes from mCallback3 on mboundView4 and calls openIntroduction. With no activity set,
        // or with any other position, nothing happens.
        switch(position) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.smart.app.jijia.weather.air.AirQualityActivity activity = mActivity;

                // The field is read into a local, so the null check and the call use the same
                // reference even if setActivity runs in between.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.smart.app.jijia.weather.air.AirQualityActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openIntroduction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): region
        flag 1 (0x2L): airQualityInfo
        flag 2 (0x4L): activity
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): region is not a location
        flag 5 (0x20L): region is a location
    flag mapping end*/
}
