/*
 * Connects the about-us layout to a title string and an AboutUsActivity. Each setter stores its
 * value, sets a dirty bit and requests a rebind, and executeBindings later applies only the marked
 * changes to the views. The version text is formatted from the title through a string resource.
 * The launcher button gets a PositionClickListener, and onPositionClick, its callback, finishes
 * the bound activity. A synchronized long of dirty bits is the state shared between the setters
 * and the rebind pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.mine.AboutUsActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class MineActivityAboutUsBindingImpl extends MineActivityAboutUsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 and 4 are found by resource id. mapBindings is sized to 5, so slots 0 to 2 hold
        // the root, button and version text, which are placed by tag.
        sViewsWithIds.put(R.id.mine_about_tv_app_launcher, 3);
        sViewsWithIds.put(R.id.app_title, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final android.widget.ImageButton appLauncherButton;
    @NonNull
    private final android.widget.TextView versionText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener aboutClickListener;

    public MineActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The tags only served mapBindings to put each view in its slot, so they are cleared once
        // each view is held in a field.
        this.root.setTag(null);
        this.appLauncherButton = (android.widget.ImageButton) bindings[1];
        this.appLauncherButton.setTag(null);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        aboutClickListener = new PositionClickListener(this, 1);
        // The mDirtyFlags initializer runs after the super constructor but before this body, so
        // this call replaces its all-ones value with the single rebind-all bit 0x4 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 11 are the ids the setters pass to notifyPropertyChanged. Any other id is
        // reported with false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (6 == variableId) {
            setTitle((String) variable);
        } else if (11 == variableId) {
            setActivity((AboutUsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 lies in mask 0x5, so the next pass re-formats the version text. Observers of
        // property 6 are notified before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable AboutUsActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // No view depends on bit 0x2, because the click handler reads the activity field when the
        // click arrives, so a new activity takes effect without redrawing.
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
        // The bits are read and zeroed under one lock. A setter that runs during the view updates
        // below therefore marks fresh bits for another pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidTextMineCurrentVersionTitle = null;
        java.lang.String title = this.title;

        // Mask 0x5 means title or rebind-all. Example: after setTitle alone the bits are 0x1, and
        // 0x1 & 0x5 is nonzero, so the text is re-formatted; 0x1 & 0x4 is zero, so the listener is
        // not attached again. A null title is still passed to getString as the format argument.
        if ((dirtyFlags & 0x5L) != 0) {
            androidTextMineCurrentVersionTitle = versionText.getResources().getString(R.string.mine_current_version, title);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.appLauncherButton.setOnClickListener(aboutClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, androidTextMineCurrentVersionTitle);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read into a local before the null check. With no activity bound, the click
        // does nothing.
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    // dirty bits: 0x1 title, 0x2 activity, 0x4 rebind all views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
