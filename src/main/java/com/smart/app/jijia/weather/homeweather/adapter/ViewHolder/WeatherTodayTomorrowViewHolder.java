/*
 * Fills the home-screen card that compares today's and tomorrow's weather. For each day it shows a
 * temperature pair, the daytime condition text and an icon from WeatherResourceMapper, and under
 * tomorrow a line saying whether the daytime temperature falls, rises or stays the same.
 * onBindViewHolder calls bindWeather, which calls bindTemperatureChange once both days are
 * present; that method parses both daytime readings and picks the wording through
 * temperatureDiffText and the fall or raise helpers. Tapping either half shows the exit dialog
 * inside ExperienceActivity or, inside MainActivity, reports a click and switches the weather page
 * to that date.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.TodayTomorrowWeatherBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.Date;

import analytics.EventReporter;

import app.weathericon.WeatherResourceMapper;
import model.ItemModel;

public class WeatherTodayTomorrowViewHolder extends BaseViewHolder<ItemModel> {
    final TodayTomorrowWeatherBinding binding;

    public WeatherTodayTomorrowViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        binding = TodayTomorrowWeatherBinding.bind(itemView);
        // Only the two halves are clickable; the holder's own onClick just passes to the base
        // class.
        binding.todayContent.setOnClickListener(view -> WeatherTodayTomorrowViewHolder.this.onTodayClick(view));
        binding.tomorrowContent.setOnClickListener(view -> WeatherTodayTomorrowViewHolder.this.onTomorrowClick(view));
    }

    private void bindWeather() {
        Context context = getContext();
        // A missing context or missing weather ends the bind and leaves the views as they were.
        if (context == null) {
            return;
        }
        NowWeather nowWeather = this.getItem().getNowWeather();
        if (nowWeather == null) {
            return;
        }
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        NowWeather.TomorrowWeather tomorrowWeather = nowWeather.getTomorrow();
        if (todayWeather != null) {
            String tempRange = todayWeather.getNightTemperature();
            String tempLow = todayWeather.getDayTemperature();
            // The day reading fills the first slot of temperature_range and the night reading the
            // second.
            String tempLowHigh = context.getString(R.string.temperature_range, tempLow, tempRange);
            binding.todayTemperature.setText(tempLowHigh);
            binding.todayInfo.setText(todayWeather.getDayWeather());
            binding.todayWeatherImage.setImageResource(WeatherResourceMapper.getDayIcon(todayWeather.getDayWeatherCode()));
        }
        if (tomorrowWeather != null) {
            String tempRange = tomorrowWeather.getNightTemperature();
            String tempLow = tomorrowWeather.getDayTemperature();
            String tempLowHigh = context.getString(R.string.temperature_range, tempLow, tempRange);
            binding.tomorrowTemperature.setText(tempLowHigh);
            binding.tomorrowInfo.setText(tomorrowWeather.getDayWeather());
            binding.tomorrowWeatherImage.setImageResource(WeatherResourceMapper.getDayIcon(tomorrowWeather.getDayWeatherCode()));
        }

        // The comparison line needs both days; without them it is neither updated nor hidden.
        if (todayWeather != null && tomorrowWeather != null) {
            bindTemperatureChange(todayWeather, tomorrowWeather);
        }
    }

    /**
     * difference is today minus tomorrow, so a positive value means tomorrow is colder. The suffix
     * is chosen from tomorrow's own reading, not from the size of the change: today 28 and
     * tomorrow 22 give difference 6 and temperature_fall, and since 22 is under 25 the suffix is
     * temperature_cool_fall. Returns "" when there is no context.
     */
    private String temperatureDiffText(int todayTemperature, int tomorrowTemperature) {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        int difference = todayTemperature - tomorrowTemperature;
        if (difference == 0) {
            return context.getString(R.string.temperature_no_difference);
        } else if (difference > 0) {
            return context.getString(R.string.temperature_fall) + fallTemperatureText(context, tomorrowTemperature);
        } else {
            return context.getString(R.string.temperature_raise) + raiseTemperatureText(context, tomorrowTemperature);
        }
    }

    /**
     * Bands on tomorrow's value are below 10, 10 to 24, 25 to 34, and 35 and above;
     * raiseTemperatureText uses the same bands.
     */
    private String fallTemperatureText(Context context, int temperature) {
        if (temperature < 10) {
            return context.getString(R.string.temperature_cold_fall);
        } else if (temperature < 25) {
            return context.getString(R.string.temperature_cool_fall);
        } else if (temperature < 35) {
            return context.getString(R.string.temperature_warm_fall);
        } else {
            return context.getString(R.string.temperature_hot_fall);
        }
    }

    private String raiseTemperatureText(Context context, int temperature) {
        if (temperature < 10) {
            return context.getString(R.string.temperature_cold_raise);
        } else if (temperature < 25) {
            return context.getString(R.string.temperature_cool_raise);
        } else if (temperature < 35) {
            return context.getString(R.string.temperature_warm_raise);
        } else {
            return context.getString(R.string.temperature_hot_raise);
        }
    }

    /**
     * Integer.MIN_VALUE marks an unparseable reading, including null, a "-" placeholder or text
     * with a unit such as "25°"; bindTemperatureChange checks for it before comparing.
     */
    private int parseTemperature(String temperature) {
        try {
            return Integer.parseInt(temperature);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        this.notifyItemExposure();
        DebugLogUtil.logDebug(logTag, "onViewAttachedToWindow" + this.getItem().getNowWeather());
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
    }

    private void openTodayPage() {
        Context context = getContext();
        // In ExperienceActivity a tap only shows the exit dialog; no event is reported and the
        // page does not change.
        if (context instanceof ExperienceActivity) {
            ((ExperienceActivity) getContext()).showExitDialog();
            return;
        }

        if (context instanceof MainActivity) {
            EventReporter.onEvent("model_click", DataMap.create().append("page", "index").append("sence", "today"));

            ((MainActivity) this.getContext()).updateWeatherFragment(TimeUtils.getToday(), false);
        }
    }

    private void openTomorrowPage() {
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ((ExperienceActivity) getContext()).showExitDialog();
            return;
        }

        // Same flow as openTodayPage, but with the tomorrow scene and the day after the current
        // date at tap time.
        if (context instanceof MainActivity) {
            EventReporter.onEvent("model_click", DataMap.create().append("page", "index").append("sence", "tomorrow"));

            ((MainActivity) this.getContext()).updateWeatherFragment(TimeUtils.getNextDay(new Date()), false);
        }
    }

    private void onTodayClick(View v) {
        openTodayPage();
    }

    private void onTomorrowClick(View v) {
        openTomorrowPage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onBindViewHolder(ItemModel item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + this.getItem().getNowWeather());

        // Binding runs only with weather data; otherwise the previous item's text and icons stay
        // on screen.
        if (item != null && item.getNowWeather() != null) {
            this.bindWeather();
        }
    }

    private void bindTemperatureChange(NowWeather.TodayWeather todayWeather, NowWeather.TomorrowWeather tomorrowWeather) {
        String todayTemperature = todayWeather.getDayTemperature();
        String tomorrowTemperature = tomorrowWeather.getDayTemperature();
        int todayTemperatureValue = parseTemperature(todayTemperature);
        int tomorrowTemperatureValue = parseTemperature(tomorrowTemperature);
        // If either reading fails to parse, the comparison line is hidden rather than compared
        // against the marker value.
        if (todayTemperatureValue == Integer.MIN_VALUE || tomorrowTemperatureValue == Integer.MIN_VALUE) {
            binding.tomorrowContrastLayout.setVisibility(View.GONE);
        } else {
            String text = temperatureDiffText(todayTemperatureValue, tomorrowTemperatureValue);
            // Empty text, which comes back only when there is no context, leaves the line's
            // visibility and text unchanged.
            if (text.isEmpty()) {
                return;
            }

            binding.tomorrowContrastLayout.setVisibility(View.VISIBLE);
            binding.tomorrowContrastText.setText(text);
        }
    }

}
