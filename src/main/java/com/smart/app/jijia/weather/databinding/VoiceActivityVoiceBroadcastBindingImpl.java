/*
 * Wires two click targets of the voice broadcast screen to the bound activity. The constructor
 * maps the inflated tree into a four-slot array, takes the views from fixed slots and creates two
 * PositionClickListener objects with positions 1 and 2. It then calls invalidateAll so the next
 * executeBindings attaches them. Clicks come back through onPositionClick, which reads
 * broadcastActivity at that moment, so the listeners need no rebinding when the activity changes.
 * dirtyFlags is guarded by synchronized(this) and records what must be bound on the next pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.voice.broadcast.VoiceBroadcastActivity;
import com.smart.app.jijia.xin.MorningWeather.R;

import listener.PositionClickListener;

public class VoiceActivityVoiceBroadcastBindingImpl extends VoiceActivityVoiceBroadcastBinding implements PositionClickListener.Callback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located through this id table, at slot 3; mapBindings fills
        // slots 0 to 2 from the other views of the layout.
        sViewsWithIds.put(R.id.voice_rv_container, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback1;

    public VoiceActivityVoiceBroadcastBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VoiceActivityVoiceBroadcastBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                                   final Object[] bindings) {
        // Slot 2 becomes rootLayout and slot 3 becomes voiceRvContainer. The zero means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[3]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 0x2 alone.
        this.dirtyFlags = -1L;

        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        this.callback2 = new PositionClickListener(this, 2);
        this.callback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(final int position, final View view) {
        switch (position) {
            case 1: {
                final VoiceBroadcastActivity voiceBroadcastActivity = this.broadcastActivity;
                if (voiceBroadcastActivity != null) {
                    voiceBroadcastActivity.closePage();
                }

                break;
            }
            case 2: {
                final VoiceBroadcastActivity voiceBroadcastActivity = this.broadcastActivity;
                if (voiceBroadcastActivity != null) {
                    voiceBroadcastActivity.onPlayAllClick();
                }

                break;
            }
        }
    }

    @Override
    public void setBroadcastActivity(@Nullable final VoiceBroadcastActivity broadcastActivity) {
        this.broadcastActivity = broadcastActivity;
        synchronized (this) {
            // Bit 0x1 marks the activity as changed, but executeBindings acts only on 0x2. That is
            // enough because the listeners look the activity up at click time.
            this.dirtyFlags |= 1L;
        }
        // Uses the same variable id 11 that setVariable accepts.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a flag set by a setter during
            // binding is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Position 1 on imageView closes the page, and position 2 on rootLayout plays all.
            this.imageView.setOnClickListener(this.callback1);
            this.rootLayout.setOnClickListener(this.callback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which clears bit 0x1. 0x2 is the bit that makes
            // executeBindings attach the listeners.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                // Any other id returns false without touching state. A non-null value of the wrong
                // type throws ClassCastException at this cast.
                this.setBroadcastActivity((VoiceBroadcastActivity) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }
}
