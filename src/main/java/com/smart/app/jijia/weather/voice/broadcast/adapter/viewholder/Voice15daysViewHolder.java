/*
 * Shows the 15-day forecast card (view type 4) and its voice controls. The button view's stop,
 * other, play and replay callbacks call VoicePlaybackManager with this holder's layout position,
 * and each click is reported under model "15dayweather". A full bind fills the max and min
 * temperature texts and a summary from RainForecast, then saves that summary as the item's play
 * text. It binds an ad when the item has one and finally draws the play state. Payload binds
 * redraw only the play state, where status 0 is idle, 1 is playing and 2 is finished.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.HolderVoice15dayslayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import java.util.List;

import app.weather.ad.AdPlaceViewHolder;
import analytics.EventReporter;
import bean.Weather15DayBean;
import app.weather.speech.RainForecast;
import voicedata.VoiceHolderData;
import playback.VoicePlaybackManager;

public class Voice15daysViewHolder extends BaseViewHolder<VoiceHolderData> {
    final HolderVoice15dayslayoutBinding binding;
    /**
     * Created afresh on each full bind of an item that has an ad. It stays null while no ad has
     * been bound, which is why the attach and recycle hooks check it.
     */
    private AdPlaceViewHolder playerHelper;

    public Voice15daysViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderVoice15dayslayoutBinding.bind(itemView);
        binding.buttonView.setBtnText("播报未来15日");
        // The listener is attached once, in the constructor. It finds the current item through
        // getLayoutPosition at click time, so a recycled holder acts on whatever row it currently
        // shows.
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.ButtonsListener() {
            @Override
            public void onStopClick() {
                //停止
                VoicePlaybackManager.getInstance().stop();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().append("action", "stop").append("model", "15dayweather"));
            }

            @Override
            public void onOtherClick() {
                //其他
                VoicePlaybackManager.getInstance().playOther(Voice15daysViewHolder.this.getLayoutPosition());
                // playOther is given the position of this row, not of the row being played.
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().append("model", "15dayweather"));
            }

            @Override
            public void onPlayClick() {
                // Play and replay do the same thing. togglePlay tells the two apart in analytics
                // by the item's status.
                Voice15daysViewHolder.this.togglePlay();
            }

            @Override
            public void onReplayClick() {
                Voice15daysViewHolder.this.togglePlay();
            }
        });
    }

    private void togglePlay() {
        VoicePlaybackManager.getInstance().play(getLayoutPosition());
        // Status 0 is reported as "start", and every other status as "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().append("action", getItem().getStatus() == 0 ? "start" : "replay").append("model", "15dayweather"));
    }

    @Override
    public void onBindViewHolder(VoiceHolderData data, int position) {
        super.onBindViewHolder(data, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // If the list is null or empty, the temperature texts and the play text are left
        // untouched.
        List<Weather15DayBean> list = data.getWeather15DayList();

        if (list != null && list.size() > 0) {
            // RainForecast computes all five strings from the full list: the max and min
            // temperature texts, their times, and the summary.
            RainForecast rainForecast = new RainForecast(list);
            binding.todayDay.setText(rainForecast.getMaxTempText());
            binding.todayDayT.setText(rainForecast.getMaxTempTime());
            binding.tomDay.setText(rainForecast.getMinTempText());
            binding.tomDayT.setText(rainForecast.getMinTempTime());
            String summary = rainForecast.getSummary();
            binding.playTxt.setText(summary);
            // Keeps the spoken text equal to the summary shown on the card.
            data.setPlayText(summary);
        }

        if (data.getAd() != null) {
            // The cast assumes this holder lives inside a VoiceModulesAdapter, which is the only
            // adapter in view that creates it.
            playerHelper = new AdPlaceViewHolder(getContext(), ((VoiceModulesAdapter) getAdapter()).getCache());
            playerHelper.bindAd(getContext(), binding.adContainer, data.getAd(), -1);
        }
        // Runs last, so the status drawing applies to the freshly set text.
        updatePlayState(data);
    }

    @Override
    public void bindPayloads(VoiceHolderData data, int position, List<Object> payloads) {
        super.bindPayloads(data, position, payloads);
        updatePlayState(data);
        // The "other" button exposure is reported again on every payload bind that leaves the item
        // finished.
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().append("model", "15dayweather"));
        }
    }

    private void updatePlayState(VoiceHolderData data) {
        // A status outside 0 to 2 leaves the marquee and buttons as they were.
        if (data.getStatus() == 1) {
            binding.playTxt.startMarquee();
            binding.buttonView.showPlaying();
        } else if (data.getStatus() == 0) {
            binding.playTxt.stopMarquee();
            binding.buttonView.showIdle("播报未来15日");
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
        // Both exposure events fire on every attach, so scrolling a card back into view counts
        // again.
        notifyItemExposure();
        if (playerHelper != null) {
            playerHelper.onDetach();
        }
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().append("model", "15dayweather"));
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().append("model", "15dayweather"));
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
        DebugLogUtil.logDebug(logTag, "onViewRecycled");
        // Releases the ad binding when the holder is recycled, if an ad was ever bound.
        if (playerHelper != null) {
            playerHelper.recycle();
        }
    }
}
