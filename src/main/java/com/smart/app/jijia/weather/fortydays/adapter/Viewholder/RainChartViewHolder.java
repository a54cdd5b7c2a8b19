/*
 * Draws one full-height bar per forecast day through a custom renderer given two bitmaps and the
 * list. It counts days with rain and days with snow, and it shows a summary for the first or the
 * selected day. The constructor binds the layout, registers value selection and configures the
 * axes. onBindViewHolder works only on a non-null, non-empty list: it installs a new
 * RainBarRenderer, recounts, updates the more button and sets the bar data. The x-axis formatter
 * and onValueSelected both index dailyData by bar x, and userSelected keeps a chosen summary from
 * being reset by later binds.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderRainchartItemBinding;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.weather.state.WeatherViewState;
import renderer.RainBarRenderer;

/**
 * The gesture callbacks are empty, and the chart is given this holder only as its value-selection
 * listener.
 */
public class RainChartViewHolder extends BaseViewHolder<WeatherViewState> implements OnChartGestureListener, OnChartValueSelectedListener {
    private List<Weather40DayBean> dailyData;
    private final BarChart chart;
    final HolderRainchartItemBinding binding;
    private final int[] chartColors = new int[]{ColorTemplate.rgb("#fc8e43"), ColorTemplate.rgb("#2aa6fc")};
    /**
     * Reset to zero at the start of each non-empty bind. A day counts once even if both its day
     * and night codes match.
     */
    private int rainCount = 0;
    private int snowCount = 0;
    /**
     * Set to true on the first selection and not cleared anywhere in this class. After any
     * selection, later binds keep the current summary instead of showing the first day.
     */
    boolean userSelected = false;

    public RainChartViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        this.binding = HolderRainchartItemBinding.bind(itemView);
        this.chart = binding.chart;
        this.chart.setOnChartValueSelectedListener(this);
        // 不绘制网格背景
        chart.setDrawGridBackground(false);

        // 隐藏描述
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setLabelCount(6, true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Returns an empty label when there is no list yet or the list is empty; otherwise
                // it truncates x to an index and formats characters 4–5 and 6–7 of the date as
                // month/day.
                if (dailyData == null || dailyData.isEmpty()) {
                    return "";
                }
                DebugLogUtil.logDebug("LineChartViewHolder", "getFormattedValue+" + value);
                String date = dailyData.get((int) value).getDate();
                String month = date.substring(4, 6);
                String day = date.substring(6, 8);
                return month + "/" + day;
            }
        });
        chart.getXAxis().setTextSize(12);

        // Every bar gets the value 80 in onBindViewHolder, so with this maximum each bar spans the
        // full axis range.
        chart.getAxisLeft().setAxisMaximum(80);
        chart.getAxisRight().setEnabled(false);
        // The left axis is hidden, so the degree formatter set next never shows labels.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value) + "°";
            }
        });
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setTouchEnabled(true);
        // 启用拖拽
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setHighlightPerDragEnabled(true);

// 禁用双指缩放
        chart.setPinchZoom(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Uses the same summary format as the line chart. tem2 is the day temperature and goes first
     * in the range string; tem is the night temperature and goes second.
     */
    private void showSummary(Weather40DayBean weather40DayBean) {

        String week = TimeUtils.getDateDescription(weather40DayBean.getDate());
        String weather = weather40DayBean.getDayWeather();
        String tem = weather40DayBean.getNightTemperature();
        String tem2 = weather40DayBean.getDayTemperature();
        String dateLabel = getContext().getString(R.string.temperature_range, tem2, tem);
        binding.tvSelect.setText(week + " " + weather + " " + dateLabel);
    }

    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.logDebug("LineChartViewHolder", "onBindViewHolder" + getItem().getMode());
        chart.resetTracking();
        dailyData = item.getForecastList();
        // With a null or empty list nothing here runs, so the renderer, counts, summary and bars
        // from the previous bind stay as they were.
        if (dailyData != null && dailyData.size() > 0) {
            // Both bitmaps are decoded on every bind and passed with the list to a new
            // RainBarRenderer, which replaces the chart's renderer each time.
            Bitmap bitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.line_norain);
            Bitmap bitmap2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.line_rain);
            RainBarRenderer rainBarRenderer = new RainBarRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), bitmap1, bitmap2, dailyData);
            chart.setRenderer(rainBarRenderer);

            rainCount = 0;
            snowCount = 0;
            if (dailyData.size() > 0) {
                for (int j = 0; j < dailyData.size(); j++) {
                    Weather40DayBean weather40DayBean = dailyData.get(j);
                    // A day counts as rainy if either its day or night code is rain according to
                    // WeatherTypeUtil, and the same day can also count as snowy. A day with rain
                    // by day and snow at night adds 1 to each count.
                    if (WeatherTypeUtil.isRain(weather40DayBean.getDayWeatherCode()) || WeatherTypeUtil.isRain(weather40DayBean.getNightWeatherCode())) {
                        rainCount++;
                    }
                    if (WeatherTypeUtil.isSnow(weather40DayBean.getDayWeatherCode()) || WeatherTypeUtil.isSnow(weather40DayBean.getNightWeatherCode())) {
                        snowCount++;
                    }
                }
                Weather40DayBean weather40DayBean = dailyData.get(0);
                // The summary resets to the first day only while no bar has ever been selected.
                if (!userSelected) {
                    showSummary(weather40DayBean);

                }
            }
            // The increase views show the rain count and the decrease views show the snow count.
            binding.tvIncreaseDay.setText("" + rainCount);
            binding.tvDecreaseDay.setText("" + snowCount);
            binding.tvIncreaseDay.setVisibility(rainCount == 0 ? View.GONE : View.VISIBLE);
            binding.tvIncreaseDesc.setVisibility(rainCount == 0 ? View.GONE : View.VISIBLE);
            binding.tvDecreaseDay.setVisibility(snowCount == 0 ? View.GONE : View.VISIBLE);
            binding.tvDecreaseDesc.setVisibility(snowCount == 0 ? View.GONE : View.VISIBLE);
            binding.llRoot.setVisibility((snowCount == 0 && rainCount == 0) ? View.GONE : View.VISIBLE);
            // The count row and the more button are hidden only when both counts are zero.
            binding.moreButton.setVisibility((snowCount != 0 || rainCount != 0) ? View.VISIBLE : View.GONE);
            binding.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLogUtil.logDebug("LineChartViewHolder", "onClickMoreButton");
                    Intent intent = new Intent(getContext(), FortydaysRainSnowDateActivity.class);
                    // The cast to Serializable throws at click time unless the list's runtime
                    // class implements Serializable.
                    intent.putExtra("fortyRainSnowData", (Serializable) dailyData);
                    getContext().startActivity(intent);

                }
            });

            // Bar heights carry no weather data. They give one white, selectable bar per day at x
            // equal to the list index, and the renderer draws over them.
            List<BarEntry> values = new ArrayList<>();
            for (int j = 0; j < dailyData.size(); j++) {
                values.add(new BarEntry(j, 80));
            }

            BarDataSet barDataSet = new BarDataSet(values, "Data Set");
            barDataSet.setColors(new int[]{ColorTemplate.rgb("#ffffff")});
            barDataSet.setDrawValues(false);
            // The highlight color marks the selected bar.
            barDataSet.setHighLightColor(getContext().getResources().getColor(R.color.forty_primary_color));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            BarData barData = new BarData(dataSets);
            chart.setData(barData);
            chart.setFitBars(true); // make the x-axis fit exactly all bars
            chart.invalidate();
        }


    }


    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        DebugLogUtil.logDebug("LineChartViewHolder", "onValueSelected.." + e + ".." + h);

        if (dailyData != null && dailyData.size() > 0) {
            // Bar x equals the list index, so the cast finds the selected day. Setting
            // userSelected afterwards keeps this summary across later binds.
            Weather40DayBean weather40DayBean = dailyData.get((int) e.getX());
            showSummary(weather40DayBean);
            userSelected = true;
        }

    }

    @Override
    public void onNothingSelected() {
        DebugLogUtil.logDebug("LineChartViewHolder", "onNothingSelected..");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs on every attach, so each return to the window reports the exposure again.
        notifyItemExposure();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug("LineChartViewHolder", "onViewRecycled");
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug("LineChartViewHolder", "onViewDetachedFromWindow");
    }
}
