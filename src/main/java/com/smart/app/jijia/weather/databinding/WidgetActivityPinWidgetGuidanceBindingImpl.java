/*
 * Binds the pin-widget guidance layout: the app name is formatted into the step-three guidance
 * string, and the close button finishes the bound activity. The setters record dirty bits (0x1
 * activity, 0x2 app name), invalidateAll sets 0x4 for a full refresh, and executeBindings reads
 * and clears the mask. The click listener is attached only on a full refresh and reads mActivity
 * when clicked, so setting the activity later needs no rebind.
 */
package com.smart.app.jijia.weather.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class WidgetActivityPinWidgetGuidanceBindingImpl extends WidgetActivityPinWidgetGuidanceBinding  implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found through their binding tags: slot 0 is the root
     * container, slot 1 the close button and slot 2 the guidance text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container0;
    @NonNull
    private final TextView widgetGuidanceText;
    // listeners
    @Nullable
    private final View.OnClickListener container1;
    // runtime flags
    private long mDirtyFlags = -1L;

    public WidgetActivityPinWidgetGuidanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }
    private WidgetActivityPinWidgetGuidanceBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.container0 = (LinearLayout) bindings[0];
        this.container0.setTag(null);
        this.widgetGuidanceText = (TextView) bindings[2];
        this.widgetGuidanceText.setTag(null);
        this.widgetGuidanceClose.setTag(null);
        setRootTag(root);
        // listeners
        this.container1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 routes to setActivity and id 3 to setAppName, matching the ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (11 == variableId) {
            setActivity((DesktopWidgetPinGuidanceActivity) variable);
        }
        else if (3 == variableId) {
            setAppName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppName(@Nullable String AppName) {
        this.mAppName = AppName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable DesktopWidgetPinGuidanceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        String guidanceText = null;
        String appName = this.mAppName;

        if ((dirtyFlags & 0x6L) != 0) {
            // The string resource takes the app name as its format argument, so the text is
            // rebuilt from the resource each time the name changes or a full refresh runs.
            guidanceText = widgetGuidanceText.getResources().getString(R.string.widget_guidance_step3, appName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.widgetGuidanceText, guidanceText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.widgetGuidanceClose.setOnClickListener(this.container1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // The field is read at click time; if no activity has been set, the click does nothing.
        Activity activity = mActivity;
        if (activity != null) {
            activity.finish();
        }
    }
}
