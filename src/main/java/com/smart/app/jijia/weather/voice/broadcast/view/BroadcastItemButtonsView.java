/*
 * Switches a data-bound layout between three button containers, only one of them visible at a
 * time, and forwards taps to a ButtonsListener. The layout receives this view through setButtons,
 * so its click bindings can call onPlayClick, onPlayAgainClick and onStopClick, while the
 * play-others image is wired in code. showIdle, showPlaying and showFinished all go through
 * showState, which stops the stop-image animation first; showPlaying then starts it again.
 */
package com.smart.app.jijia.weather.voice.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.VoiceViewBroadcastItemButtonsBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

/**
 * The play button row of a voice broadcast card. Idle: a play button with a label. Playing: stop,
 * and "play another". Finished: play again. Taps go to the card's listener.
 */
public class BroadcastItemButtonsView extends FrameLayout {
    private final VoiceViewBroadcastItemButtonsBinding binding;
    private ButtonsListener listener;

    public BroadcastItemButtonsView(Context context) {
        this(context, null);
    }

    public BroadcastItemButtonsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes this FrameLayout the parent of the inflated layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.voice_view_broadcast_item_buttons, this, true);
        binding.setButtons(this);
        binding.voiceBtnIvPlayingOthers.setOnClickListener(v -> {
            if (listener != null) listener.onOtherClick();
        });
        // Starts in the idle state; the label stays as the binding holds it until setBtnText or
        // showIdle sets it.
        showState(binding.voiceBtnLlPlayBtnContainer);
    }

    public void setOnButtonClickListener(ButtonsListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the label and leaves the visible state as it is.
     */
    public void setBtnText(String text) {
        binding.setText(text);
    }

    public void showIdle(String text) {
        binding.setText(text);
        showState(binding.voiceBtnLlPlayBtnContainer);
    }

    public void showPlaying() {
        showState(binding.voiceBtnLlPlayingBtnContainer);
        binding.voiceBtnStopImg.playAnimation();
    }

    public void showFinished() {
        showState(binding.voiceBtnLlPlayAgainBtnContainer);
    }

    /**
     * Cancelling first means that leaving the playing state stops the animation.
     */
    private void showState(View shown) {
        binding.voiceBtnStopImg.cancelAnimation();
        binding.voiceBtnLlPlayBtnContainer.setVisibility(shown == binding.voiceBtnLlPlayBtnContainer ? VISIBLE : GONE);
        binding.voiceBtnLlPlayingBtnContainer.setVisibility(shown == binding.voiceBtnLlPlayingBtnContainer ? VISIBLE : GONE);
        binding.voiceBtnLlPlayAgainBtnContainer.setVisibility(shown == binding.voiceBtnLlPlayAgainBtnContainer ? VISIBLE : GONE);
    }

    public void onPlayClick() {
        // Taps before a listener is set are ignored.
        if (listener != null) listener.onPlayClick();
    }

    public void onPlayAgainClick() {
        if (listener != null) listener.onReplayClick();
    }

    public void onStopClick() {
        if (listener != null) listener.onStopClick();
    }

    public interface ButtonsListener {
        void onStopClick();

        void onOtherClick();

        void onPlayClick();

        void onReplayClick();
    }
}
