/*
 * Wraps a data-binding grid that renders a weather summary. setIndex hands the summary to the
 * binding, which fills the cells, so it relies on initView having created the binding during
 * construction.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FifteenViewAllDayIndexBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.weather.display.WeatherSummary;

public class AllDayIndexView extends GridLayout {
    private FifteenViewAllDayIndexBinding binding;

    public AllDayIndexView(Context context) {
        super(context);
        initView(context);
    }

    public AllDayIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_all_day_index, this, true);
    }

    public void setIndex(WeatherSummary summary) {
        // Each call replaces what the grid shows, and the view does no checks of its own.
        binding.setSummary(summary);
    }
}
