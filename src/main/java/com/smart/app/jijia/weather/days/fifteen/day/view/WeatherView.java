/*
 * Shows one day's weather summary. The binding renders the summary fields, and setWeather adds the
 * day icon and a formatted temperature range.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FifteenViewWeatherBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.display.SummaryText;

import app.weathericon.WeatherResourceMapper;

public class WeatherView extends LinearLayout {
    private FifteenViewWeatherBinding binding;

    public WeatherView(Context context) {
        super(context);
        initView(context);
    }

    public WeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        FifteenViewWeatherBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_weather, this, true);
        this.binding = binding;
    }

    public void setWeather(SummaryText weatherInfo) {
        binding.setWeatherInfo(weatherInfo);
        // The icon comes from the summary's tertiary field through the day-icon mapping.
        binding.weatherIcon.setImageResource(WeatherResourceMapper.getDayIcon(weatherInfo.tertiary));
        String tempMax = weatherInfo.extra;
        String tempMin = weatherInfo.note;
        // The temperature_range string receives the minimum first and the maximum second, which
        // here means note then extra. With note "18" and extra "26", they fill the format in that
        // order.
        String tempRangeText = getResources().getString(R.string.temperature_range, tempMin, tempMax);
        binding.temperatureText.setText(tempRangeText);
    }
}
