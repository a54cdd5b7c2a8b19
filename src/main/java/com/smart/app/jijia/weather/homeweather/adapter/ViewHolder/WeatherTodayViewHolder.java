/*
 * Shows today's day and night forecast card in a list and sends a tap on the card to the main
 * activity for today's date. Binding starts in onBindViewHolder, which returns early when the item
 * or its current-weather part is null. It then calls bindTitle, which sets the heading and chains
 * into bindTodayWeather (temperatures, sunrise, sunset and icons from the today record) and
 * bindLifeIndexes (wind text from the first entry of the daily list). Each of these steps returns
 * on its own missing data, so fields whose data is absent keep whatever text they already had.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderTodayWeatherItemBinding;
import com.smart.app.jijia.weather.utils.TimeUtils;

import java.util.List;

import analytics.EventReporter;
import app.weathericon.WeatherResourceMapper;
import bean.Weather15DayBean;
import model.ItemModel;

public class WeatherTodayViewHolder extends BaseViewHolder<ItemModel> {

    /**
     * Made once from itemView in the constructor and reused for every bind of this holder.
     */
    final HolderTodayWeatherItemBinding binding;

    public WeatherTodayViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderTodayWeatherItemBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only acts when the holder's context is a MainActivity; in any other host
                // it is ignored and no event is reported.
                if (getContext() instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create().put("page", "index").put("sence", "today_item"));
                    ((MainActivity) getContext()).updateWeatherFragment(TimeUtils.getToday(),false);
                }
            }
        });
    }

    private void bindTitle() {
        // The heading joins the word for today, the date text from TimeUtils and the word for
        // forecast; bindTitle also drives both data binders, so they run only after the title is
        // set.
        binding.todayWeatherTitle.setText("今天" + TimeUtils.getDateText() + "天气预报");
        bindTodayWeather();
        bindLifeIndexes();
    }

    private void bindTodayWeather() {

        // With no today record, none of the day or night views are touched on this bind.
        if(getItem().getNowWeather().getToday() == null){
            return;
        }

        NowWeather.TodayWeather todayWeather = getItem().getNowWeather().getToday();
        binding.todayDayT.setText("白天 " + todayWeather.getDayTemperature() + "°");
        binding.sunriseText.setText(todayWeather.getSunup());
        binding.todayInfo.setText(todayWeather.getDayWeather());
        binding.todayDayWeather.setImageResource(WeatherResourceMapper.getDayIcon(todayWeather.getDayWeatherCode()));

        binding.todayNightT.setText("夜间 " + todayWeather.getNightTemperature() + "°");
        binding.sunsetText.setText(todayWeather.getSunset());
        binding.todayNightInfo.setText(todayWeather.getNightWeather());
        // The day icon comes from getDayIcon while the night icon uses getIcon for its code.
        binding.todayNightWeather.setImageResource(WeatherResourceMapper.getIcon(todayWeather.getNightWeatherCode()));
    }

    private void bindLifeIndexes() {
        // Wind is read from the daily list rather than from the today record, and index 0 is taken
        // as today.
        List<Weather15DayBean> weather15DayBeans = getItem().getDailyWeatherList();
        if (weather15DayBeans == null) {
            return;
        }
        if (weather15DayBeans.isEmpty()) {
            return;
        }

        Weather15DayBean weather15DayBean = weather15DayBeans.get(0);
        if (weather15DayBean == null) {
            return;
        }
        // Each of the four wind parts falls back to a dash on its own; for example, a null
        // direction with power "3" renders as "- 3".
        String dayWindDirection = weather15DayBean.getDayWindDirection();
        if (dayWindDirection == null) {
            dayWindDirection = "-";
        }

        String dayWindPower = weather15DayBean.getDayWindPower();
        if (dayWindPower == null) {
            dayWindPower = "-";
        }

        binding.todayDayWind.setText(dayWindDirection + " " + dayWindPower);
        String nightWindDirection = weather15DayBean.getNightWindDirection();
        if (nightWindDirection == null) {
            nightWindDirection = "-";
        }

        String nightWindPower = weather15DayBean.getNightWindPower();
        if (nightWindPower == null) {
            nightWindPower = "-";
        }

        binding.todayNightWind.setText(nightWindDirection + " " + nightWindPower);
    }


    @Override
    public void onBindViewHolder(ItemModel item, int payload) {
        super.onBindViewHolder(item, payload);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // Both the item and its current-weather part must be present, and a later bind with full
        // data is needed to fill the views.
        if (item == null || item.getNowWeather() == null) {
            return;
        }
        bindTitle();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // notifyItemExposure is called on every attach, not once per bind.
        notifyItemExposure();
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
    }

}
