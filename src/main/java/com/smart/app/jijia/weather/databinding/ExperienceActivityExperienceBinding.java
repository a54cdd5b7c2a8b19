/*
 * Binding base for the experience screen. It exposes the root content layout, a MarqueeTextView
 * title and a ViewPager. The bindable activity handles taps on the screen's two clickable views in
 * the subclass.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;

/** Generated-style binding base for R.layout.experience_activity_experience. */
public abstract class ExperienceActivityExperienceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    @NonNull
    public final com.smart.system.uikit.widget.MarqueeTextView titleView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Read by the subclass at tap time to route clicks either to opening city management or to
     * showing the exit dialog.
     */
    @Bindable
    protected ExperienceActivity mActivity;

    protected ExperienceActivityExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout contentLayout, com.smart.system.uikit.widget.MarqueeTextView titleView, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable ExperienceActivity activity);
}
