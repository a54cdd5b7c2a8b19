/*
 * Binds one voice-broadcast list item about feels-like conditions. It shows the current heat index
 * and a life-index text, and stores that text on the item data. The play, stop and other buttons
 * drive the VoicePlaybackManager singleton by this holder's layout position and report analytics
 * events tagged with model "kinect". Button and marquee appearance follow the item status through
 * updateButtons, on both full binds and payload-only rebinds, and an optional ad is bound on bind
 * and recycled with the holder.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.databinding.HolderVoiceHealthlayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import java.util.List;

import app.weather.ad.AdPlaceViewHolder;
import playback.VoicePlaybackManager;
import voicedata.VoiceHolderData;
import analytics.EventReporter;

public class VoiceHealthViewHolder extends BaseViewHolder<VoiceHolderData> {
    final HolderVoiceHealthlayoutBinding binding;
    /**
     * A new instance is made on each bind that carries an ad. If the next bound item has no ad,
     * the earlier instance stays, so attach and recycle still act on it.
     */
    private AdPlaceViewHolder adPlaceViewHolder;

    public VoiceHealthViewHolder(Context context, @NonNull View itemView, int adapterPosition) {
        super(context, itemView, adapterPosition);
        binding = HolderVoiceHealthlayoutBinding.bind(itemView);
        // This label is the same as the idle label that updateButtons restores, so a fresh holder
        // and an idle holder read the same.
        binding.buttonView.setBtnText("播报体感情况");
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.ButtonsListener() {
            @Override
            public void onStopClick() {
                VoicePlaybackManager.getInstance().stop();
                EventReporter.onEvent(WeatherApplication.getInstance(),"voice_playkey_click", new DataMap()
                        .put("action", "stop").put("model", "kinect"));
            }

            @Override
            public void onOtherClick() {
                // Hands this holder's current layout position to the manager, not the position
                // given to the constructor.
                VoicePlaybackManager.getInstance().playOther(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click",
                        new DataMap().put("model", "kinect"));
            }

            @Override
            public void onPlayClick() {
                // Play and replay both go through the same private onPlayClick; the analytics
                // event tells them apart by the item status.
                VoiceHealthViewHolder.this.onPlayClick();
            }

            @Override
            public void onReplayClick() {
                VoiceHealthViewHolder.this.onPlayClick();
            }
        });
    }

    /**
     * With dress title T, dress desc D and cold desc C, the result is "  今日体感T，DC". The cold text
     * follows the dress text with no separator. If both parts are null, the result is the two
     * spaces alone, not an empty string.
     */
    private String buildLifeIndexText(LifeCondition data) {
        if (data == null) {
            return "";
        }
        String text = "  ";
        if (data.getDress() != null) {
            text = text + "今日体感" + data.getDress().getTitle() + "，" + data.getDress().getDesc();
        }
        if (data.getCold() != null) {
            text = text + data.getCold().getDesc();
        }
        return text;
    }

    /**
     * The action is "start" only when status is 0. Status 1 or 2 is reported as "replay".
     */
    private void onPlayClick() {
        VoicePlaybackManager.getInstance().play(getLayoutPosition());
        EventReporter.onEvent(WeatherApplication.getInstance(),"voice_playkey_click", new DataMap()
                .put("action", (getItem().getStatus() == 0) ? "start" : "replay").put("model", "kinect"));
    }

    // play state: 0 idle, 1 playing, 2 another module is playing
    private void updateButtons(VoiceHolderData data) {
        // Any status other than 0, 1 or 2 leaves the marquee and buttons as they were.
        if (data.getStatus() == 1) {
            binding.playTxt.startMarquee();
            binding.buttonView.showPlaying();
        } else if (data.getStatus() == 0) {
            binding.playTxt.stopMarquee();
            binding.buttonView.showIdle("播报体感情况");
        } else if (data.getStatus() == 2) {
            binding.playTxt.stopMarquee();
            binding.buttonView.showFinished();
        }
    }

    @Override
    public void onBindViewHolder(VoiceHolderData data, int pos) {
        super.onBindViewHolder(data, pos);
        // Null data returns before any view is touched, so a reused holder keeps the previous
        // item's text and ad.
        if (data == null) {
            DebugLogUtil.logWarn(logTag, "onBindViewHolder voiceHolderData is null");
            return;
        }
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        if (data.getNowWeather() != null) {
            // Reads the current heat index through getNowWeather().getCurrent().
            binding.healthTitle.setText("当前体感温度 " + data.getNowWeather().getCurrent().getHeatIndex() + "°");

            LifeCondition lifeConditionData = data.getNowWeather().getLifeIndex();
            binding.playTxt.setText(buildLifeIndexText(lifeConditionData));
            // The shown text and the stored play text are both built from the same LifeCondition.
            // This holder does not rebuild the text again on play.
            data.setPlayText(buildLifeIndexText(lifeConditionData));
        }

        if (data.getAd() != null) {
            // Requires the attached adapter to be a VoiceModulesAdapter, or the cast throws.
            adPlaceViewHolder = new AdPlaceViewHolder(getContext(), ((VoiceModulesAdapter)getAdapter()).getCache());
            adPlaceViewHolder.bindAd(getContext(), binding.adContainer, data.getAd(), -1);
        }

        // Runs even when weather or ad data is missing, so the buttons always reflect the current
        // status.
        updateButtons(data);
    }

    @Override
    public void bindPayloads(VoiceHolderData data, int pos, List<Object> payloads) {
        super.bindPayloads(data, pos, payloads);
        // Payload rebinds refresh only the buttons; the texts and the ad stay as they were.
        updateButtons(data);
        // Fires on every payload rebind while status is 2, as well as on each attach.
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp",
                    new DataMap().put("model", "kinect"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Exposure is reported on every attach, not only the first one.
        notifyItemExposure();
        if (adPlaceViewHolder != null) {
            adPlaceViewHolder.onDetach();
        }
        EventReporter.onEvent(WeatherApplication.getInstance(),"voive_model_exp", new DataMap().put("model", "kinect"));
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp",
                    new DataMap().put("model", "kinect"));
        }
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (adPlaceViewHolder != null) {
            // Releases only the ad from the most recent bind that had one.
            adPlaceViewHolder.recycle();
        }
        DebugLogUtil.logDebug(logTag, "onViewRecycled");
    }
}
