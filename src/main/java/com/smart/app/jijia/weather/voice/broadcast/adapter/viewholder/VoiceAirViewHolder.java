/*
 * Shows the air quality card (view type 5) and its voice controls. Clicks go to
 * VoicePlaybackManager with this holder's layout position and are reported under model
 * "airquality". A full bind reads the AQI info from the item's current weather and fills the
 * PM2.5, PM10 and SO2 values, the AQI icon and the quality level. It builds a spoken description,
 * which it both shows and stores as the item's play text. It then binds an optional ad through the
 * adapter's shared AdManager and draws the play state. Payload binds only redraw the play state
 * from status 0 (idle), 1 (playing) or 2 (finished).
 */
package com.smart.app.jijia.weather.voice.broadcast.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderVoiceAirlayoutBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.voice.broadcast.adapter.VoiceModulesAdapter;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;

import java.util.List;

import app.weather.ad.AdPlaceViewHolder;
import analytics.EventReporter;
import voicedata.VoiceHolderData;
import playback.VoicePlaybackManager;
import app.weathericon.WeatherResourceMapper;

public class VoiceAirViewHolder extends BaseViewHolder<VoiceHolderData> {
    final HolderVoiceAirlayoutBinding binding;
    /**
     * Only set when a bound item carries an ad. The attach and recycle hooks skip it while it is
     * null.
     */
    private AdPlaceViewHolder playerHelper;

    public VoiceAirViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderVoiceAirlayoutBinding.bind(itemView);
        binding.buttonView.setBtnText("播报空气质量");
        // Registered once per holder. Every callback looks up the row through getLayoutPosition
        // when it fires, never a position captured at construction.
        binding.buttonView.setOnButtonClickListener(new BroadcastItemButtonsView.ButtonsListener() {
            @Override
            public void onStopClick() {
                //停止
                VoicePlaybackManager.getInstance().stop();
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().append("action", "stop").append("model", "airquality"));
            }

            @Override
            public void onOtherClick() {
                //其他
                VoicePlaybackManager.getInstance().playOther(VoiceAirViewHolder.this.getLayoutPosition());
                // Asks playback to play something other than this row, passing this row's
                // position.
                EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_click", new DataMap().append("model", "airquality"));
            }

            @Override
            public void onPlayClick() {
                // Play and replay share togglePlay. The reported action depends on whether the
                // status was 0.
                VoiceAirViewHolder.this.togglePlay();
            }

            @Override
            public void onReplayClick() {
                VoiceAirViewHolder.this.togglePlay();
            }
        });
    }

    private void togglePlay() {
        VoicePlaybackManager.getInstance().play(getLayoutPosition());
        // Status 0 is reported as "start"; 1 or 2 is reported as "replay".
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", new DataMap().append("action", getItem().getStatus() == 0 ? "start" : "replay").append("model", "airquality"));
    }

    @Override
    public void onBindViewHolder(VoiceHolderData data, int position) {
        super.onBindViewHolder(data, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());

        // With no current weather or no AQI info, the card's values and play text are not changed.
        // Only the ad and the play state are refreshed.
        if (data.getNowWeather() != null) {
            NowWeather.AQIInfo aqiInfo = data.getNowWeather().getAqiInfo();
            if (aqiInfo != null) {
                binding.air1.setText(aqiInfo.getPm2p5());
                binding.air2.setText(aqiInfo.getPm10());
                binding.air3.setText(aqiInfo.getSo2());
                // The icon is chosen from the AQI value by WeatherResourceMapper.
                binding.airImg.setImageResource(WeatherResourceMapper.getAqiIcon(aqiInfo.getAqi()));
                binding.airLevel.setText(aqiInfo.getQuality());
                // The description is both displayed and saved as the play text, so what is read
                // aloud matches the card.
                String airText = buildAirDescription(aqiInfo);
                binding.playTxt.setText(airText);
                data.setPlayText(airText);
            }
        }

        if (data.getAd() != null) {
            // Needs the holder to belong to a VoiceModulesAdapter, because it borrows that
            // adapter's AdManager.
            playerHelper = new AdPlaceViewHolder(getContext(), ((VoiceModulesAdapter) getAdapter()).getCache());
            playerHelper.bindAd(getContext(), binding.adContainer, data.getAd(), -1);
        }
        // Drawn after the content, so the marquee runs on the new description.
        updatePlayState(data);
    }

    @Override
    public void bindPayloads(VoiceHolderData data, int position, List<Object> payloads) {
        super.bindPayloads(data, position, payloads);
        updatePlayState(data);
        // A payload bind that finds the item finished reports the "other" button exposure again.
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().append("model", "airquality"));
        }
    }

    /**
     * Opens with two spaces as an indent, followed by the AQI and the three pollutant readings in
     * micrograms per cubic metre, each clause ending in a Chinese comma. For example, AQI 45 with
     * PM2.5 20 gives "  今日空气指数45，PM2.5每立方米20微克，…". The three descriptions are then appended back
     * to back with no separator. If any getter returns null, StringBuilder writes the text null in
     * its place.
     */
    private String buildAirDescription(NowWeather.AQIInfo aqiInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("  ");
        builder
                .append("今日空气指数").append(aqiInfo.getAqi())
                .append("，PM2.5每立方米").append(aqiInfo.getPm2p5()).append("微克，")
                .append("PM10每立方米").append(aqiInfo.getPm10()).append("微克，")
                .append("二氧化硫每立方米").append(aqiInfo.getSo2()).append("微克，")

                .append(aqiInfo.getJkDesc())
                .append(aqiInfo.getCsDesc())
                .append(aqiInfo.getKcDesc());
        return builder.toString();
    }


    private void updatePlayState(VoiceHolderData data) {
        // Statuses other than 0, 1 and 2 fall through and change nothing.
        if (data.getStatus() == 1) {
            binding.playTxt.startMarquee();
            binding.buttonView.showPlaying();
        } else if (data.getStatus() == 0) {
            binding.playTxt.stopMarquee();
            binding.buttonView.showIdle("播报空气质量");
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
        // The exposure and model events fire on every attach, not once per bind.
        notifyItemExposure();
        if (playerHelper != null) {
            playerHelper.onDetach();
        }
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
        EventReporter.onEvent(WeatherApplication.getInstance(), "voive_model_exp", new DataMap().append("model", "airquality"));
        if (getItem().getStatus() == 2) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", new DataMap().append("model", "airquality"));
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
        DebugLogUtil.logDebug(logTag, "onViewRecycled");

        if (playerHelper != null) {
            // Frees the ad binding of the last item that had an ad.
            playerHelper.recycle();
        }
    }
}
