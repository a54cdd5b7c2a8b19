/*
 * Binds the state's selected day into one row: the date with its weekday, the day weather icon and
 * text, the day/night temperature range, and an arrow with the signed temperature change.
 * onBindViewHolder first calls the base binding, then calls bindWeather only when the item is
 * non-null. Each attach to the window reports an item exposure.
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

public class InDecreaseTemViewHolder extends BaseViewHolder<WeatherViewState> {

    /**
     * Root row view kept so bindWeather can look up each child by id on every bind.
     */
    private final View itemView;

    public InDecreaseTemViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        DebugLogUtil.logDebug("HighTemViewHolder", "构造方法");
        this.itemView = itemView;
    }

    /**
     * Reads everything from getSelectedDay, so the state must already hold a selected day. The
     * date string goes to TimeUtils twice, once for the weekday name and once for the day of
     * month, and the two are joined with a space.
     */
    private void bindWeather(WeatherViewState item, int position) {
        Weather40DayBean weather40DayBean = item.getSelectedDay();
        String date = weather40DayBean.getDate();
        String week = TimeUtils.getWeekdayName(date);
        String dateText = TimeUtils.formatDayOfMonth(date) + " " + week;


        ((TextView) itemView.findViewById(R.id.tv_date)).setText(dateText);
        ((ImageView) itemView.findViewById(R.id.img_weather)).setImageResource(WeatherResourceMapper.getDayIcon(weather40DayBean.getDayWeatherCode()));
        ((TextView) itemView.findViewById(R.id.tv_weather)).setText(weather40DayBean.getDayWeather());
        ((TextView) itemView.findViewById(R.id.tv_weather)).setSelected(true);
        // The range string resource gets the day temperature as its first format argument and the
        // night temperature as its second.
        String tem = getContext().getResources().getString(R.string.temperature_range, weather40DayBean.getDayTemperature(), weather40DayBean.getNightTemperature());
        ((TextView) itemView.findViewById(R.id.tv_tem)).setText(tem);
        ((TextView) itemView.findViewById(R.id.tv_tem)).setSelected(true);
        // Only a strictly positive change shows the rise icon. Zero and negative changes both show
        // the decline icon, so a change of 0 shows the decline arrow next to "0°".
        if (weather40DayBean.getTemperatureChange() > 0) {
            ((ImageView) itemView.findViewById(R.id.iv_before)).setImageResource(R.drawable.ic_rise);
        } else {
            ((ImageView) itemView.findViewById(R.id.iv_before)).setImageResource(R.drawable.ic_decline);
        }
        ((TextView) itemView.findViewById(R.id.tv_tem_before)).setText(weather40DayBean.getTemperatureChange() +"°");
    }


    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.logDebug("HighTemViewHolder", "onBindViewHolder" + getItem().getMode());

        if (item != null) {
            bindWeather(item, position);
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug("HighTemViewHolder", "onViewRecycled");
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug("HighTemViewHolder", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs on every attach, so scrolling the row back into view reports the exposure again.
        notifyItemExposure();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
