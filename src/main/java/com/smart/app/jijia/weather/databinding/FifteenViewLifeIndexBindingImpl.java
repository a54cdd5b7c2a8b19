/*
 * Binds the life-index grid: a GridLayout root holding six LinearLayout tiles, each followed by a
 * TextView title. setSummary and setView store their value, set a dirty bit and request a rebind.
 * executeBindings then copies six titles from the summary into the labels and, on a full refresh
 * only, attaches one PositionClickListener per tile. A tile click reaches onPositionClick with the
 * tile's odd source id, which picks one of six openLifeIndex methods on the current view. Dirty
 * bits are 0x1 for the view, 0x2 for the summary and 0x4 for a full refresh.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.weather.display.LifeIndexSummary;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;

import listener.PositionClickListener;

/**
 * Implements the position callback itself, so all six listeners share one dispatch method keyed by
 * source id.
 */
public class FifteenViewLifeIndexBindingImpl extends FifteenViewLifeIndexBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All 13 slots are filled by mapBindings from the layout
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView0;
    /**
     * The odd slots 1–11 are the tappable tiles, and the even slot after each one is that tile's
     * title label.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback11;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FifteenViewLifeIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the GridLayout root, six tiles and six titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FifteenViewLifeIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Each listener's id equals its tile's slot index (1, 3, 5, 7, 9, 11), which
        // onPositionClick uses to choose the openLifeIndex method.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback11 = new PositionClickListener(this, 11);
        // Marks everything dirty so the first pass sets both the titles and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is the only bit that attaches listeners in
                // executeBindings, so that happens on the first pass and after any later
                // invalidateAll.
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
        // Id 11 goes to setView and id 9 to setSummary, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was ignored.
        if (11 == variableId) {
            setView((LifeIndexView) variable);
        }
        else if (9 == variableId) {
            setSummary((LifeIndexSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable LifeIndexView View) {
        // Only the field and bit 0x1 change. executeBindings tests only the 0x6 and 0x4 masks, so
        // a new view alone updates no text or listener. Clicks pick it up because they read mView
        // when they happen.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }

    public void setSummary(@Nullable LifeIndexSummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // 0x2 is one of the two bits in the 0x6 mask, so a new summary refreshes all six
            // titles on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
        LifeIndexSummary summary = mSummary;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView6Text = null;
        java.lang.String mboundView8Text = null;
        java.lang.String mboundView10Text = null;
        java.lang.String mboundView12Text = null;

        // The 0x6 mask covers a summary change (0x2) or a full refresh (0x4). After setSummary
        // alone, flags are 0x2 and 0x2 & 0x6 = 0x2, so the titles are rebuilt. After setView
        // alone, 0x1 & 0x6 = 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null summary the six locals stay null and every title is set to null
                // text.
                if (summary != null) {
                    mboundView2Text = summary.dressTitle;
                    mboundView4Text = summary.uvTitle;
                    mboundView6Text = summary.fishTitle;
                    mboundView8Text = summary.exerciseTitle;
                    mboundView10Text = summary.allergyTitle;
                    mboundView12Text = summary.coldTitle;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8Text);
            TextViewBindingAdapter.setText(this.mboundView10, mboundView10Text);
            TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
        }
        // Listeners go on only during a full refresh. They need no update after that because each
        // one reads mView at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the PositionClickListener: 1 leads to openLifeIndex0, 3
        // to openLifeIndex1, and so on up to 11 for openLifeIndex5. An id with no case does
        // nothing.
        switch(sourceId) {
            case 1: {
                // Reads mView at click time, so clicks follow the latest setView. With no view
                // set, the click is ignored.
                LifeIndexView view = mView;
                if (view != null) {
                    view.openLifeIndex0();
                }
                break;
            }
            case 3: {
                LifeIndexView view = mView;
                if (view != null) {
                    view.openLifeIndex1();
                }
                break;
            }
            case 5: {
                LifeIndexView view = mView;
                if (view != null) {
                    view.openLifeIndex2();
                }
                break;
            }
            case 7: {
                LifeIndexView view = mView;
                if (view != null) {
                    view.openLifeIndex3();
                }
                break;
            }
            case 9: {
                LifeIndexView view = mView;
                if (view != null) {
                    view.openLifeIndex4();
                }
                break;
            }
            case 11: {
                LifeIndexView view = mView;
                if (view != null) {
                    view.openLifeIndex5();
                }
                break;
            }
        }
    }
}
