/*
 * Shows the state's selected day in a single row: the date with its weekday, the day weather icon
 * and text, and a day/night temperature range. onBindViewHolder passes non-null states to
 * bindData, which looks up each view from rootView on every bind.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weathericon.WeatherResourceMapper;

import app.weather.state.WeatherViewState;

public class HighTemViewHolder extends BaseViewHolder<WeatherViewState> {
    private final View rootView;

    public HighTemViewHolder(Context context, @NonNull View rootView, int viewType) {
        super(context, rootView, viewType);
        DebugLogUtil.logDebug("HighTemViewHolder", "构造方法");
        this.rootView = rootView;
    }

    private void bindData(WeatherViewState weatherViewState, final int position) {

        // The selected day must be non-null, since every field below reads from it.
        final Weather40DayBean item = weatherViewState.getSelectedDay();

        String date = item.getDate();
        String week = TimeUtils.getWeekdayName(date);
        TextView timetv = (TextView) rootView.findViewById(R.id.tv_date);
        // The date line is the day-of-month text, a space, then the weekday name, both taken from
        // the same date string.
        timetv.setText(TimeUtils.formatDayOfMonth(date) + " " + week);

        ImageView img = (ImageView) rootView.findViewById(R.id.img_weather);
        // Only the day weather code picks the icon; the night code is not used in this row.
        img.setImageResource(WeatherResourceMapper.getDayIcon(item.getDayWeatherCode()));

        TextView weathertv = (TextView) rootView.findViewById(R.id.tv_weather);
        weathertv.setText(item.getDayWeather());
        // A TextView with marquee ellipsizing scrolls only while selected, so this lets long
        // weather text move.
        weathertv.setSelected(true);

        // In the temperature_range string, the day temperature is the first format argument and
        // the night temperature the second.
        String tem = getContext().getResources().getString(R.string.temperature_range, item.getDayTemperature(), item.getNightTemperature());

        TextView temtv = (TextView) rootView.findViewById(R.id.tv_tem);
        temtv.setText(tem);
    }

    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);

        DebugLogUtil.logDebug("HighTemViewHolder", "onBindViewHolder" + getItem().getNowWeather());

        if (item != null) {
            bindData(item, position);
        }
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
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug("HighTemViewHolder", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug("HighTemViewHolder", "onViewRecycled");
    }

}
