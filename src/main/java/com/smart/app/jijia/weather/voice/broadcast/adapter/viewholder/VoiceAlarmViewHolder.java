/*
 * Shows the weather warning card (view type 2) and its voice controls. Clicks go to
 * VoicePlaybackManager with this holder's layout position and are reported under model "warning".
 * A full bind takes the last entry of the current weather's alarm list. It shows a title built
 * from that entry's signal type and level and displays the issue text, which also becomes the
 * item's play text. It then binds an optional ad from the adapter's shared AdManager and draws the
 * play state. Payload binds redraw only the play state, where status 0 is idle, 1 is playing and 2
 * is finished.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderVoiceAlarmlayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import java.util.List;

import app.weather.ad.AdPlaceViewHolder;
import analytics.EventReporter;
import voicedata.VoiceHolderData;
import playback.VoicePlaybackManager;

public class VoiceAlarmViewHolder extends BaseViewHolder<VoiceHolderData> {
    final HolderVoiceAlarmlayoutBinding binding;
    /**
     * Built per full bind only for items with an ad, so it can stay null for the holder's whole
     * life.
     */
    private AdPlaceViewHolder playerHelper;
    /**
     * True from construction until the first full bind finishes, and set back to true on recycle.
     */
    private boolean firstBind = true;

    public VoiceAlarmViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        firstBind = true;
        binding = HolderVoiceAlarmlayoutBinding.bind(itemView);
        binding.buttonView.setBtnText("播报天气预警");
        // One listener per holder. Each callback reads getLayoutPosition when clicked, so it
        // always targets the row currently bound.
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.ButtonsListener() {
            @Override
            public void onStopClick() {
                //停止
                VoicePlaybackManager.getInstance().stop();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().append("action", "stop").append("model", "warning"));
            }

            @Override
            public void onOtherClick() {
                //其他
                VoicePlaybackManager.getInstance().playOther(VoiceAlarmViewHolder.this.getLayoutPosition());
                // Passes this row's position so that playback can pick a different row.
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().append("model", "warning"));
            }

            @Override
            public void onPlayClick() {
                // Replay reuses this path. Only the reported action, decided by status, differs.
                VoiceAlarmViewHolder.this.togglePlay();
            }

            @Override
            public void onReplayClick() {
                VoiceAlarmViewHolder.this.togglePlay();
            }
        });
    }

    private void togglePlay() {
        VoicePlaybackManager.getInstance().play(getLayoutPosition());
        // Status 0 is reported as "start"; any other status as "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().append("action", getItem().getStatus() == 0 ? "start" : "replay").append("model", "warning"));
    }

    @Override
    public void onBindViewHolder(VoiceHolderData data, int position) {
        super.onBindViewHolder(data, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // Without a non-empty alarm list, the title and text keep their earlier values.
        if (data != null && data.getNowWeather() != null && data.getNowWeather().getAlarmList() != null && data.getNowWeather().getAlarmList().size() > 0) {
            // Only the last alarm in the list is shown and spoken. With three alarms, index 2 is
            // used.
            NowWeather.AlarmList alarmList = (NowWeather.AlarmList) data.getNowWeather().getAlarmList().get(data.getNowWeather().getAlarmList().size() - 1);
            // The title is signal type, then signal level, then the word 预警.
            binding.alarmTitle.setText(alarmList.getSignalType() + alarmList.getSignalLevel() + "预警");
            // The play text holds the bare issue content. Only the displayed copy gets the
            // two-space indent.
            data.setPlayText(alarmList.getIssueContent());
            binding.playTxt.setText("  " + alarmList.getIssueContent());
        }

        if (data.getAd() != null) {
            // Casts the adapter to VoiceModulesAdapter to reach the ad cache it shares with the
            // other cards.
            playerHelper = new AdPlaceViewHolder(getContext(), ((VoiceModulesAdapter) getAdapter()).getCache());
            playerHelper.bindAd(getContext(), binding.adContainer, data.getAd(), -1);
        }

        // Comes after content setup so the marquee starts on the new warning text.
        updatePlayState(data);
        firstBind = false;
    }

    @Override
    public void bindPayloads(VoiceHolderData data, int position, List<Object> payloads) {
        super.bindPayloads(data, position, payloads);
        updatePlayState(data);
        // Finished items report the "other" button exposure on each payload bind.
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().append("model", "warning"));
        }
    }

    private void updatePlayState(VoiceHolderData data) {
        // Any status besides 0, 1 and 2 leaves the card's play state unchanged.
        if (data.getStatus() == 1) {
            binding.playTxt.startMarquee();
            binding.buttonView.showPlaying();
        } else if (data.getStatus() == 0) {
            binding.playTxt.stopMarquee();
            binding.buttonView.showIdle("播报天气预警");
        } else if (data.getStatus() == 2) {
            binding.playTxt.stopMarquee();
            binding.buttonView.showFinished();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Exposure events are sent on each attach, so one card can be counted many times.
        notifyItemExposure();
        if (playerHelper != null) {
            playerHelper.onDetach();
        }
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().append("model", "warning"));
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().append("model", "warning"));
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
        if (playerHelper != null) {
            playerHelper.recycle();
        }
        // Resets the flag so the holder's next full bind counts as a first bind again.
        firstBind = true;
        DebugLogUtil.logDebug(logTag, "onViewRecycled");
    }

}
