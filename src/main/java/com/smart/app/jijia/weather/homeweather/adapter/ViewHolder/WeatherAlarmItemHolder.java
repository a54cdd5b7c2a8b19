/*
 * Binds one weather-alarm entry into a list row by showing its signal type. Exposure is reported
 * through the base class on each attach, and the other overrides only defer to the base class.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherAlarmItemBinding;

public class WeatherAlarmItemHolder extends BaseViewHolder<NowWeather.AlarmList> {
    final HolderWeatherAlarmItemBinding binding;

    public WeatherAlarmItemHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);

        // Binding made once per holder and reused on every rebind.
        binding = HolderWeatherAlarmItemBinding.bind(view);
    }

    @Override
    public void onBindViewHolder(NowWeather.AlarmList entity, int position) {
        super.onBindViewHolder(entity, position);
        // Shows the raw signal type with no suffix. The entity is dereferenced directly, so it
        // must be non-null.
        binding.alarmType.setText(entity.getSignalType());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemExposure();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

}
