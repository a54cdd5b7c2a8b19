/*
 * Abstract binding for the fifteen_fragment_fifteen_days_forecast layout, exposing its TabLayout
 * and ViewPager and holding the AddedRegion variable that the layout displays. The subclass
 * implements setRegion. Both inflate overloads create the binding through
 * ViewDataBinding.inflateInternal.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.xin.MorningWeather.R;

/** Generated-style binding base for R.layout.fifteen_fragment_fifteen_days_forecast. */
public abstract class FifteenFragmentFifteenDaysForecastBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Read by the subclass's binding pass. Set it only through setRegion so the change is flagged
     * and a rebind is scheduled.
     */
    @Bindable
    protected AddedRegion mRegion;

    protected FifteenFragmentFifteenDaysForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setRegion(@Nullable AddedRegion region);

    @NonNull
    public static FifteenFragmentFifteenDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FifteenFragmentFifteenDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns the binding object made for it.
        return ViewDataBinding.<FifteenFragmentFifteenDaysForecastBinding>inflateInternal(inflater, R.layout.fifteen_fragment_fifteen_days_forecast, root, attachToRoot, component);
    }
}
