/*
 * Binds the today's-weather voice-broadcast list item. It shows the city name with a location
 * marker, two weather panels chosen by time of day, a display text and an optional ad. It also
 * stores a separately built voice text on the item data. Button clicks drive the
 * VoicePlaybackManager singleton by layout position and report analytics events tagged with model
 * "todayweather". Before each play or replay, the voice text is rebuilt from the last bound data.
 * Button and marquee state follow the item status in updateButtons, on both full binds and
 * payload-only binds.
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderVoiceTodaylayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import java.util.Date;
import java.util.List;

import app.weather.ad.AdPlaceViewHolder;
import playback.VoicePlaybackManager;
import app.weather.speech.TodayWeatherSpeech;
import voicedata.VoiceHolderData;
import app.weathericon.WeatherResourceMapper;
import analytics.EventReporter;

public class VoiceTodayViewHolder extends BaseViewHolder<VoiceHolderData> {
    final HolderVoiceTodaylayoutBinding binding;
    private AdPlaceViewHolder adPlaceViewHolder;
    /**
     * One speech builder per holder, used both at bind time and at click time.
     */
    private final TodayWeatherSpeech todayWeatherSpeech = new TodayWeatherSpeech();
    /**
     * Keeps the last bound data so button callbacks, which get no data argument, can rebuild the
     * play text.
     */
    private VoiceHolderData holderData;

    public VoiceTodayViewHolder(Context context, @NonNull View itemView, int adapterPosition) {
        super(context, itemView, adapterPosition);
        binding = HolderVoiceTodaylayoutBinding.bind(itemView);
        binding.buttonView.setBtnText("播报今日天气");
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.ButtonsListener() {
            @Override
            public void onStopClick() {
                VoicePlaybackManager.getInstance().stop();
                EventReporter.onEvent(WeatherApplication.getInstance(),"voice_playkey_click", new DataMap()
                        .put("action", "stop").put("model", "todayweather"));
            }

            @Override
            public void onOtherClick() {
                VoicePlaybackManager.getInstance().playOther(getLayoutPosition());
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click",
                        new DataMap().put("model", "todayweather"));
            }

            @Override
            public void onPlayClick() {
                VoiceTodayViewHolder.this.onPlayClick();
            }

            @Override
            public void onReplayClick() {
                VoiceTodayViewHolder.this.onPlayClick();
            }
        });
    }

    /**
     * If the holder has never been bound, this logs and returns, and onPlayClick still goes on to
     * request playback with whatever text the data already holds.
     */
    private void updateBroadcastContent() {
        if (holderData == null) {
            DebugLogUtil.logWarn(logTag, "attemptUpdateBroadcastContent(), data is null");
            return;
        }
        String text = todayWeatherSpeech.buildVoiceText(holderData.getCity(), holderData.getNowWeather());
        holderData.setPlayText(text);
    }

    private void onPlayClick() {
        // The text is rebuilt before play is requested, so the holder data carries text built from
        // the latest bound city and weather at that moment.
        updateBroadcastContent();

        VoicePlaybackManager.getInstance().play(getLayoutPosition());
        // The action is "start" only when status is 0; status 1 or 2 is reported as "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(),"voice_playkey_click", new DataMap()
                .put("action", (getItem().getStatus() == 0) ? "start" : "replay").put("model", "todayweather"));
    }

    // play state: 0 idle, 1 playing, 2 another module is playing
    private void updateButtons(VoiceHolderData data) {
        // Statuses other than 0, 1 or 2 leave the marquee and buttons untouched.
        if (data.getStatus() == 1) {
            binding.playText.startMarquee();
            binding.buttonView.showPlaying();
        } else if (data.getStatus() == 0) {
            binding.playText.stopMarquee();
            binding.buttonView.showIdle("播报今日天气");
        } else if (data.getStatus() == 2) {
            binding.playText.stopMarquee();
            binding.buttonView.showFinished();
        }
    }

    @Override
    public void onBindViewHolder(VoiceHolderData data, int pos) {
        super.onBindViewHolder(data, pos);
        // Stored before any view work so that later clicks see this item.
        holderData = data;
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // When city is null, the location text and icon keep the values from the previous item
        // bound to this reused view.
        if (data.getCity() != null) {
            binding.locationText.setText(data.getCity().getName());
            if (data.getCity().isLocated()) {
                binding.locationIcon.setVisibility(View.VISIBLE);
            } else {
                binding.locationIcon.setVisibility(View.GONE);
            }
        }

        if (data.getNowWeather() != null) {
            // Night is whenever TimeUtils.isDayTime returns false for the given times. The night
            // branch shows today-night and tomorrow-day panels; the day branch shows today-day and
            // today-night panels.
            boolean night = !TimeUtils.isDayTime("18:00", "06:00", TimeUtils.getCurrentTime());
            NowWeather.TodayWeather todayWeather = getItem().getNowWeather().getToday();
            NowWeather.TomorrowWeather tomorrowWeather = getItem().getNowWeather().getTomorrow();
            // At night, the left panel shows today's night weather with its low, and the right
            // panel shows tomorrow's day weather with its high and the next day's date. During the
            // day, the right panel shows today's night weather and low, dated today.
            if (night) {
                binding.todayDay.setText("今天夜间");
                binding.todayDayLabel.setText(TimeUtils.getDateText());
                binding.todayInfo.setText(todayWeather.getNightWeather());
                // Night weather codes are mapped through getIcon, and day weather codes through
                // getDayIcon.
                binding.todayDayWeatherIcon.setImageResource(WeatherResourceMapper.getIcon(todayWeather.getNightWeatherCode()));
                binding.todayTemperature.setText("最低气温" + todayWeather.getNightTemperature() + "°");

                binding.tomorrowDay.setText("明天白天");
                binding.tomorrowDayLabel.setText(TimeUtils.formatNextDay(new Date()));
                binding.tomorrowInfo.setText(tomorrowWeather.getDayWeather());
                binding.tomorrowDayWeatherIcon.setImageResource(WeatherResourceMapper.getDayIcon(tomorrowWeather.getDayWeatherCode()));
                binding.tomorrowTemperature.setText("最高气温" + tomorrowWeather.getDayTemperature() + "°");
            } else {
                binding.todayDay.setText("今天白天");
                binding.todayDayLabel.setText(TimeUtils.getDateText());
                binding.todayInfo.setText(todayWeather.getDayWeather());
                binding.todayDayWeatherIcon.setImageResource(WeatherResourceMapper.getDayIcon(todayWeather.getDayWeatherCode()));
                binding.todayTemperature.setText("最高气温" + todayWeather.getDayTemperature() + "°");

                binding.tomorrowDay.setText("今天夜间");
                binding.tomorrowDayLabel.setText(TimeUtils.getDateText());
                binding.tomorrowInfo.setText(todayWeather.getNightWeather());
                binding.tomorrowDayWeatherIcon.setImageResource(WeatherResourceMapper.getIcon(todayWeather.getNightWeatherCode()));
                binding.tomorrowTemperature.setText("最低气温" + todayWeather.getNightTemperature() + "°");
            }
            // The on-screen text comes from buildDisplayText, while the text stored for playback
            // comes from buildVoiceText. Both are built from the same city and weather.
            String voiceText = todayWeatherSpeech.buildVoiceText(data.getCity(), data.getNowWeather());
            binding.playText.setText(todayWeatherSpeech.buildDisplayText(data.getCity(), data.getNowWeather()));
            data.setPlayText(voiceText);
        }

        if (data.getAd() != null) {
            // Requires the attached adapter to be a VoiceModulesAdapter, or the cast throws. When
            // the item has no ad, the earlier instance stays.
            adPlaceViewHolder = new AdPlaceViewHolder(getContext(), ((VoiceModulesAdapter)getAdapter()).getCache());
            adPlaceViewHolder.bindAd(getContext(), binding.adContainer, data.getAd(), -1);
        }

        // Runs even when weather or ad data is absent, so the buttons always match the current
        // status.
        updateButtons(data);
    }

    @Override
    public void bindPayloads(VoiceHolderData data, int pos, List<Object> payloads) {
        super.bindPayloads(data, pos, payloads);
        // Payload rebinds refresh only the buttons; the panels, texts and ad are not redrawn.
        updateButtons(data);
        // Fires on every payload rebind while status is 2, as well as on each attach.
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp",
                    new DataMap().put("model", "todayweather"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Exposure events are sent on every attach, not only the first one.
        notifyItemExposure();
        if (adPlaceViewHolder != null) {
            adPlaceViewHolder.onDetach();
        }
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
        EventReporter.onEvent(WeatherApplication.getInstance(),"voive_model_exp", new DataMap().put("model", "todayweather"));
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp",
                    new DataMap().put("model", "todayweather"));
        }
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
