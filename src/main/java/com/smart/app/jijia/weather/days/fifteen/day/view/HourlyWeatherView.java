/*
 * Draws a 24-hour chart with sunrise and sunset labels and collapses itself when the forecast
 * state needs a refresh. The public setWeather chooses between collapsed and shown. When shown, it
 * sets the sun texts first, so the stored sunrise and sunset fields are current before the private
 * setWeather passes them to the chart with the hour points. Attach and detach register and clear a
 * scroll listener that reports the first horizontal swipe.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.FifteenViewHourlyWeatherBinding;
import com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch;
import com.smart.app.jijia.weather.widget.LineChart24View;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.weather.display.HourlyForecastState;

import analytics.EventReporter;

public class HourlyWeatherView extends LinearLayout {
    private FifteenViewHourlyWeatherBinding binding;

    public HourlyWeatherView(Context context) {
        super(context);
        initView(context);
    }

    public HourlyWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both start empty and keep their last non-empty value, because setSunrise and setSunset
     * ignore empty input.
     */
    private String sunrise = "";
    private String sunset = "";

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_hourly_weather, this, true);
    }

    private void setWeather(List<NowWeather.Hour24List> list) {
        // Every hour's temperature must parse as an integer. A non-numeric value throws
        // NumberFormatException, and an empty list throws at get(0).
        int minTemperature = Integer.parseInt(list.get(0).getTemperature());
        int maxTemperature = minTemperature;
        for (int i = 0; i < list.size(); i++) {
            int temp = Integer.parseInt(list.get(i).getTemperature());
            minTemperature = Math.min(temp, minTemperature);
            maxTemperature = Math.max(temp, maxTemperature);
        }

        List<LineChart24View.HourlyPoint> listPoints = new ArrayList<>();
        for (NowWeather.Hour24List hourForecast : list) {
            listPoints.add(new LineChart24View.HourlyPoint(hourForecast));
        }
        binding.chartView.setHourlyData(listPoints, sunset, sunrise);
    }

    private void setSunrise(String str) {
        if (TextUtils.isEmpty(str)) return;
        sunrise = str;
        binding.sunriseText.setText(str);
    }

    private void setSunset(String str) {
        if (TextUtils.isEmpty(str)) return;
        sunset = str;
        binding.sunsetText.setText(str);
    }

    /**
     * Reports once per view instance; the flag is not reset on detach, so reattaching does not
     * report again.
     */
    private boolean slideReported = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding.scrollView.setHorizontalScrollViewChangeListener(new HorizontalScrollViewInterTouch.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (!slideReported) {
                    //模块：15天预报，场景：24H曲线图
                    EventReporter.onEvent("model_slide", DataMap.create().put("page", "15dayweather").put("sence", "24H"));
                    slideReported = true;
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener on detach stops the scroll view holding a callback into this
        // detached view.
        binding.scrollView.setHorizontalScrollViewChangeListener(null);
    }

    private boolean collapsed = false;
    private int savedHeight;

    public void setWeather(HourlyForecastState state) {
        if (state.needsRefresh()) {
            // The height is saved only on the first collapse, so a repeated refresh-needed state
            // does not overwrite it with 0. For example, a height of 300 is saved, set to 0, then
            // restored to 300.
            if (!collapsed) {
                savedHeight = getLayoutParams().height;
                collapsed = true;
            }
            getLayoutParams().height = 0;
            setVisibility(GONE);
        } else {
            if (collapsed) {
                getLayoutParams().height = savedHeight;
                collapsed = false;
            }
            setVisibility(VISIBLE);
            setSunrise(state.cityCode);
            setSunset(state.cityName);
            setWeather(state.hourlyList);
        }
    }
}
