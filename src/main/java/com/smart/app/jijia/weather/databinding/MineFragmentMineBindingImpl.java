/*
 * Binds the mine screen layout to a MineFragment, a version string, a QQ group string and a
 * notification flag. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes the bits and updates only the views whose masks include them: the
 * version text, the QQ group row with its text and divider, and the sixth row with its divider.
 * Eight clickable views each get a PositionClickListener with its own id, and onPositionClick
 * turns that id into one call on the fragment, which it reads at click time.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding implements PositionClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 13 to 22 are found by resource id. mapBindings is given 23 slots, and slots 0 to
        // 12 are filled from tags on the root, header, rows, dividers and texts.
        sViewsWithIds.put(R.id.mine_ll_notification_forbidden, 13);
        sViewsWithIds.put(R.id.mine_tv_notification_launch_name, 14);
        sViewsWithIds.put(R.id.mine_tv_notification_launch_description, 15);
        sViewsWithIds.put(R.id.mine_sc_launch_notification_settings, 16);
        sViewsWithIds.put(R.id.mine_tv_notification_push_name, 17);
        sViewsWithIds.put(R.id.mine_tv_notification_push_description, 18);
        sViewsWithIds.put(R.id.mine_sc_push_notification_settings, 19);
        sViewsWithIds.put(R.id.mine_rcfl_ad_container, 20);
        sViewsWithIds.put(R.id.mine_iv_enter_qq_group, 21);
        sViewsWithIds.put(R.id.mine_iv_check_new_version, 22);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.RelativeLayout rowFirst;
    @NonNull
    private final android.widget.RelativeLayout rowSecond;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.RelativeLayout rowThird;
    @NonNull
    private final android.widget.RelativeLayout rowFourth;
    @NonNull
    private final android.widget.RelativeLayout rowFifth;
    @NonNull
    private final android.widget.RelativeLayout rowSixth;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.RelativeLayout rowSeventh;
    @NonNull
    private final android.widget.TextView qqGroupText;
    @NonNull
    private final android.view.View divider2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rowSecondListener;
    @Nullable
    private final android.view.View.OnClickListener rowSeventhListener;
    @Nullable
    private final android.view.View.OnClickListener rowFifthListener;
    @Nullable
    private final android.view.View.OnClickListener rowThirdListener;
    @Nullable
    private final android.view.View.OnClickListener rowFirstListener;
    @Nullable
    private final android.view.View.OnClickListener rowSixthListener;
    @Nullable
    private final android.view.View.OnClickListener rowFourthListener;
    @Nullable
    private final android.view.View.OnClickListener versionClickListener;

    public MineFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private MineFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the base constructor's parameter order, not ascending order. For
        // example, slot 1 becomes headerText, and slots 14 and 15 become the launch name and the
        // launch description.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[13]
                , (com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout) bindings[20]
                , (androidx.appcompat.widget.SwitchCompat) bindings[16]
                , (androidx.appcompat.widget.SwitchCompat) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rowFirst = (android.widget.RelativeLayout) bindings[10];
        this.rowFirst.setTag(null);
        this.rowSecond = (android.widget.RelativeLayout) bindings[11];
        this.rowSecond.setTag(null);
        this.versionText = (android.widget.TextView) bindings[12];
        this.versionText.setTag(null);
        this.rowThird = (android.widget.RelativeLayout) bindings[2];
        this.rowThird.setTag(null);
        this.rowFourth = (android.widget.RelativeLayout) bindings[3];
        this.rowFourth.setTag(null);
        this.rowFifth = (android.widget.RelativeLayout) bindings[4];
        this.rowFifth.setTag(null);
        this.rowSixth = (android.widget.RelativeLayout) bindings[5];
        this.rowSixth.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.rowSeventh = (android.widget.RelativeLayout) bindings[7];
        this.rowSeventh.setTag(null);
        this.qqGroupText = (android.widget.TextView) bindings[8];
        this.qqGroupText.setTag(null);
        this.divider2 = (android.view.View) bindings[9];
        this.divider2.setTag(null);
        // headerText was placed by tag at slot 1, so its tag is cleared here through the inherited
        // field.
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        rowSecondListener = new PositionClickListener(this, 8);
        rowSeventhListener = new PositionClickListener(this, 6);
        rowFifthListener = new PositionClickListener(this, 4);
        rowThirdListener = new PositionClickListener(this, 2);
        rowFirstListener = new PositionClickListener(this, 7);
        rowSixthListener = new PositionClickListener(this, 5);
        rowFourthListener = new PositionClickListener(this, 3);
        versionClickListener = new PositionClickListener(this, 1);
        // Leaves only the rebind-all bit 0x10 set, overriding the all-ones field initializer. The
        // first pass therefore attaches every listener and fills every derived view.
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match those the setters pass to notifyPropertyChanged. For id 14 the cast
        // unboxes a Boolean, so a null value throws NullPointerException. Other ids return false.
        if (16 == variableId) {
            setVersion((String) variable);
        } else if (12 == variableId) {
            setQqGroup((String) variable);
        } else if (11 == variableId) {
            setFragment((MineFragment) variable);
        } else if (14 == variableId) {
            setNotificationEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MineFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings includes 0x4, so a new fragment causes no view updates;
            // onPositionClick reads the field when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setVersion(@Nullable String Version) {
        this.version = Version;
        synchronized (this) {
            // 0x1 falls only in mask 0x11, which refreshes nothing but the version text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setQqGroup(@Nullable String QqGroup) {
        this.qqGroup = QqGroup;
        synchronized (this) {
            // 0x2 falls in mask 0x12, which recomputes the QQ group text and the visibility of the
            // seventh row and divider2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setNotificationEnabled(boolean NotificationEnabled) {
        this.notificationEnabled = NotificationEnabled;
        synchronized (this) {
            // 0x8 falls in mask 0x18, which recomputes the visibility of the sixth row and the
            // first divider.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under one lock, so a setter that runs while the views are
        // being updated sets bits for a later pass instead of having them cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = this.version;
        String qqGroupQqGroup = null;
        int androidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String qqGroup = this.qqGroup;
        boolean notificationEnabled = this.notificationEnabled;
        int androidViewViewGONENotificationEnabledAndroidViewViewVISIBLE = 0;
        boolean androidTextIsEmptyQqGroup = false;

        if ((dirtyFlags & 0x12L) != 0) {
                // TextUtils.isEmpty is true for both null and an empty string, so either one hides
                // the QQ row. The formatted text is still built and set, with the raw value as its
                // argument.
                androidTextIsEmptyQqGroup = android.text.TextUtils.isEmpty(qqGroup);
                qqGroupQqGroup = qqGroupText.getResources().getString(R.string.mine_qq_group, qqGroup);

                if ((dirtyFlags & 0x12L) != 0) {
                    if (androidTextIsEmptyQqGroup) {
                            // The branch bits go onto the local copy, not onto mDirtyFlags, so
                            // they leave no pending work behind.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // the QQ group row is hidden when no group is configured
                androidViewViewGONEAndroidViewViewVISIBLE = androidTextIsEmptyQqGroup ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x18 means notificationEnabled or rebind-all. Example: setNotificationEnabled(true)
        // leaves bits 0x8, so the value becomes GONE and the sixth row and its divider disappear;
        // false gives VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x18L) != 0) {
                    if (notificationEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // A true flag hides the row, so the sixth row shows only while the flag is false.
                androidViewViewGONENotificationEnabledAndroidViewViewVISIBLE = notificationEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listeners never change, so they are attached only on a full rebind. headerText
        // carries id 1, which opens the notification settings.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rowFirst.setOnClickListener(rowFirstListener);
            this.rowSecond.setOnClickListener(rowSecondListener);
            this.rowThird.setOnClickListener(rowThirdListener);
            this.rowFourth.setOnClickListener(rowFourthListener);
            this.rowFifth.setOnClickListener(rowFifthListener);
            this.rowSixth.setOnClickListener(rowSixthListener);
            this.rowSeventh.setOnClickListener(rowSeventhListener);
            this.headerText.setOnClickListener(versionClickListener);
        }
        // Mask 0x11 means version or rebind-all. A null version is passed to setText as given.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, version);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rowSixth.setVisibility(androidViewViewGONENotificationEnabledAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.divider.setVisibility(androidViewViewGONENotificationEnabledAndroidViewViewVISIBLE);
        }
        // Example: setQqGroup("") leaves bits 0x2. 0x2 & 0x12 is nonzero, so the seventh row and
        // divider2 become GONE and the text is set again. The version and sixth-row blocks are
        // skipped because 0x2 misses both 0x11 and 0x18.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rowSeventh.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qqGroupText, qqGroupQqGroup);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.divider2.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // The fragment is read once before the switch. When no fragment is bound, every case does
        // nothing.
        MineFragment fragment = this.fragment;
        // An id outside 1 to 8 matches no case and causes no action.
        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.openNotificationSettings();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.addDesktopWidget();
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.openPrivacyPage();
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    fragment.openUserAgreementPage();
                }
                break;
            }
            case 5: {
                if (fragment != null) {
                    fragment.openFeedback();
                }
                break;
            }
            case 6: {
                if (fragment != null) {
                    fragment.showQqServiceDialog();
                }
                break;
            }
            case 7: {
                if (fragment != null) {
                    fragment.openAboutUs();
                }
                break;
            }
            // Id 8 is attached to rowSecond, so a click on that row triggers checkForUpdate.
            case 8: {
                if (fragment != null) {
                    fragment.checkForUpdate();
                }
                break;
            }
        }
    }

    /* dirty bits:
        0x1 version, 0x2 qqGroup, 0x4 fragment, 0x8 notificationEnabled, 0x10 rebind all views,
        0x20 / 0x40 notificationEnabled ? GONE : VISIBLE,
        0x80 / 0x100 TextUtils.isEmpty(qqGroup) ? GONE : VISIBLE */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
