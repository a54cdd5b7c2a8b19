/*
 * Shows one forecast day, chosen by the state's index, in an item view that is itself a
 * FortydaysWeatherView. Each bind wraps that day in a WeatherDetail and hands it to the view.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.fortydays.adapter.view.FortydaysWeatherView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

import weatherdetail.WeatherDetail;

import app.weather.state.WeatherViewState;

public class FortydaysWeatherViewHolder extends BaseViewHolder<WeatherViewState> {
    private FortydaysWeatherView weatherView;

    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);
        // An empty list skips the bind. Otherwise getIndex must fall within the list, because get
        // throws for an index out of range.
        if (item != null && item.getForecastList().size() > 0) {
            weatherView.setWeather(new WeatherDetail(item.getForecastList().get(item.getIndex())));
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
        DebugLogUtil.logDebug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug(logTag, "onViewRecycled");
    }

    /**
     * The item view is the FortydaysWeatherView itself.
     */
    public FortydaysWeatherViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        // The cast throws ClassCastException if this holder is given any other kind of view.
        weatherView = (FortydaysWeatherView) itemView;
    }

}
