/*
 * Implements the button-row binding: it maps the inflated views into fields, records which
 * bindable values changed in a bit mask, and applies them on rebind. Bit 0x1 marks mButtons, 0x2
 * marks mText and 0x4 marks a full refresh set by invalidateAll. executeBindings writes the text
 * when 0x2 or 0x4 is set, and attaches the three click listeners only on a full refresh. Clicks
 * come back through onPositionClick, which reads the current mButtons and forwards to its play,
 * play-again or stop handler.
 */
package com.smart.app.jijia.weather.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class VoiceViewBroadcastItemButtonsBindingImpl extends VoiceViewBroadcastItemButtonsBinding  implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 5 to 9 in the bindings array; slots 0 to 4 come from the
     * layout's binding tags, which gives the array size of 10 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.voice_btn_stop_img, 5);
        sViewsWithIds.put(R.id.voice_btn_play_img, 6);
        sViewsWithIds.put(R.id.voice_btn_ll_playing_btn_container, 7);
        sViewsWithIds.put(R.id.voice_btn_iv_play_again_img, 8);
        sViewsWithIds.put(R.id.voice_btn_iv_playing_others, 9);
    }
    // listeners
    @Nullable
    private final View.OnClickListener container1;
    @Nullable
    private final View.OnClickListener container2;
    @Nullable
    private final View.OnClickListener container3;
    // runtime flags
    private long mDirtyFlags = -1L;

    public VoiceViewBroadcastItemButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds));
    }
    private VoiceViewBroadcastItemButtonsBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[5]
                , (TextView) bindings[2]
                );
        this.voiceContainer.setTag(null);
        this.voiceBtnLlPlayAgainBtnContainer.setTag(null);
        this.voiceBtnLlPlayBtnContainer.setTag(null);
        this.voiceBtnLlStopBtnContainer.setTag(null);
        this.voiceStatusText.setTag(null);
        setRootTag(root);
        // listeners
        this.container1 = new PositionClickListener(this, 1);
        this.container2 = new PositionClickListener(this, 2);
        this.container3 = new PositionClickListener(this, 3);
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
        // Ids 11 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (11 == variableId) {
            setButtons((BroadcastItemButtonsView) variable);
        }
        else if (4 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setButtons(@Nullable BroadcastItemButtonsView Buttons) {
        this.mButtons = Buttons;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so no view changes here; the new object
            // takes effect on the next click.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next rebind instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.mText;
        // The 0x6 mask means text changed (0x2) or full refresh (0x4); after setText alone the
        // mask is 0x2 and only the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.voiceStatusText, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.voiceBtnLlPlayAgainBtnContainer.setOnClickListener(this.container2);
            this.voiceBtnLlPlayBtnContainer.setOnClickListener(this.container1);
            this.voiceBtnLlStopBtnContainer.setOnClickListener(this.container3);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // An id outside 1 to 3 matches no case, and each case does nothing while mButtons is null.
        switch(sourceId) {
            case 1: {
                // voice_btn_play_btn_container
                BroadcastItemButtonsView buttons = mButtons;
                if (buttons != null) {
                    buttons.onPlayClick();
                }
                break;
            }
            case 2: {
                // voice_btn_play_again_btn_container
                BroadcastItemButtonsView buttons = mButtons;
                if (buttons != null) {
                    buttons.onPlayAgainClick();
                }
                break;
            }
            case 3: {
                // voice_btn_stop_btn_container
                BroadcastItemButtonsView buttons = mButtons;
                if (buttons != null) {
                    buttons.onStopClick();
                }
                break;
            }
        }
    }
}
