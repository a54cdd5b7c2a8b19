/*
 * Declares the view references and bindable variables for a broadcast item's button row: a status
 * text, a Lottie stop animation, and containers for the play, play-again, playing and stop states.
 * The generated subclass receives the inflated views in its constructor and implements setText and
 * setButtons, which store mText and mButtons and schedule a rebind. The view fields are final and
 * set once, so the views a binding points to never change after construction.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

public abstract class VoiceViewBroadcastItemButtonsBinding extends ViewDataBinding {
@NonNull
public final ImageView voiceBtnIvPlayAgainImg;
@NonNull
public final ImageView voiceBtnIvPlayingOthers;
@NonNull
public final ImageView voiceBtnPlayImg;
@NonNull
public final LinearLayout voiceBtnLlPlayingBtnContainer;
@NonNull
public final LinearLayout voiceBtnLlPlayAgainBtnContainer;
@NonNull
public final LinearLayout voiceBtnLlPlayBtnContainer;
@NonNull
public final LinearLayout voiceBtnLlStopBtnContainer;

@NonNull
public final LottieAnimationView voiceBtnStopImg;    // lottie动画
@NonNull
public final LinearLayout voiceContainer;

@NonNull
public final TextView voiceStatusText;

    /**
     * Text written into voiceStatusText on the next rebind; the setter accepts null.
     */
    @Bindable
    protected String mText;
    /**
     * Receiver of the play, play-again and stop clicks; it is read only when a click arrives, so
     * it may be set after the views are bound.
     */
    @Bindable
    protected BroadcastItemButtonsView mButtons;

    /**
     * The argument order differs from the field order above; the subclass passes views from its
     * bindings array in exactly this order, so any reordering must be mirrored there.
     */
    protected VoiceViewBroadcastItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout voiceContainer, ImageView voiceBtnIvPlayAgainImg, ImageView voiceBtnIvPlayingOthers
        , LinearLayout voiceBtnLlPlayAgainBtnContainer, LinearLayout voiceBtnLlPlayBtnContainer
        , LinearLayout voiceBtnLlPlayingBtnContainer, LinearLayout voiceBtnLlStopBtnContainer, ImageView voiceBtnPlayImg
        , LottieAnimationView voiceBtnStopImg, TextView voiceStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voiceContainer = voiceContainer;
        this.voiceBtnIvPlayAgainImg = voiceBtnIvPlayAgainImg;
        this.voiceBtnIvPlayingOthers = voiceBtnIvPlayingOthers;
        this.voiceBtnLlPlayAgainBtnContainer = voiceBtnLlPlayAgainBtnContainer;
        this.voiceBtnLlPlayBtnContainer = voiceBtnLlPlayBtnContainer;
        this.voiceBtnLlPlayingBtnContainer = voiceBtnLlPlayingBtnContainer;
        this.voiceBtnLlStopBtnContainer = voiceBtnLlStopBtnContainer;
        this.voiceBtnPlayImg = voiceBtnPlayImg;
        this.voiceBtnStopImg = voiceBtnStopImg;
        this.voiceStatusText = voiceStatusText;
    }

    public abstract void setText(@Nullable String text);
    public abstract void setButtons(@Nullable BroadcastItemButtonsView buttons);
}
