/*
 * Plots the forecast list as two temperature lines, one for day and one for night. It counts the
 * days followed by a day-temperature rise or drop of at least 3 degrees, and it shows a summary
 * for the first or the selected day. The constructor binds the layout, registers this holder for
 * value selection and configures the chart and its axes once. onBindViewHolder stores the list in
 * dailyData, which the x-axis formatter and onValueSelected both index by an entry's x value, so
 * each entry's x must equal its list index. The more button opens another screen and passes it the
 * whole list.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderLinechartItemBinding;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.weather.state.WeatherViewState;

/**
 * The gesture callbacks are all empty, and the constructor registers this holder with the chart
 * only as its value-selection listener.
 */
public class LineChartViewHolder extends BaseViewHolder<WeatherViewState> implements OnChartGestureListener, OnChartValueSelectedListener {
    private final Context context2;
    /**
     * Forecast list from the last bind. Axis labels and selections index into it, so it has to be
     * set before the chart formats labels or reports a selection.
     */
    private List<Weather40DayBean> dailyData;
    private final LineChart chart;
    final HolderLinechartItemBinding binding;
    /**
     * Index 0 colors the day-temperature line and index 1 the night line, matching the two passes
     * of the outer loop in onBindViewHolder.
     */
    private final int[] chartColors = new int[]{ColorTemplate.rgb("#fc8e43"), ColorTemplate.rgb("#2aa6fc")};


    public LineChartViewHolder(Context context, @NonNull View itemView, int itemType) {
        super(context, itemView, itemType);
        this.context2 = context;
        this.binding = HolderLinechartItemBinding.bind(itemView);
        this.chart = binding.chart;
        this.chart.setOnChartValueSelectedListener(this);
        setupChart();
    }


    /**
     * Called from setupChart. It also installs the x-axis setup and the left-axis formatter, so
     * all axis configuration happens through this one call chain in the constructor. The right
     * axis is hidden, so only left-axis labels appear.
     */
    private void setupLeftAxis() {
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setTextSize(12);
        chart.getAxisRight().setEnabled(false);
        setupXAxis();
        setupLeftValueFormatter();

    }

    private void setupXAxis() {
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        // Forcing exactly 6 labels spreads them evenly across the x range, so a label can fall on
        // a fractional x value, which is truncated to a list index below.
        chart.getXAxis().setLabelCount(6, true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextSize(12);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (dailyData.isEmpty()) {
                    return "";
                }
                DebugLogUtil.logDebug("LineChartViewHolder", "getFormattedValue+" + value);
                // The cast truncates, so x 7.8 reads index 7. The date needs at least 8
                // characters: characters 4–5 become the month and 6–7 the day, joined with a
                // slash.
                String date = dailyData.get((int) value).getDate();
                String month = date.substring(4, 6);
                String day = date.substring(6, 8);
                return month + "/" + day;
            }
        });
    }

    private void setupLeftValueFormatter() {
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to an integer before appending the degree sign, so 23.7 becomes "23°".
                return ((int) value) + "°";
            }
        });
    }

    private void setupChart() {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        // Lets the y range follow the entries visible in the current x window while the chart is
        // dragged, since zoom is disabled.
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        // Lets a drag move the highlight, and each new highlight reaches onValueSelected and
        // updates the summary.
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);
        chart.getLegend().setEnabled(false);
        setupLeftAxis();
    }

    /**
     * Writes the date description, the day weather and the max/min range into tvSelect. It is used
     * for the first day on bind and for each selected entry.
     */
    private void showSummary(Weather40DayBean weather40DayBean) {

        String week = TimeUtils.getDateDescription(weather40DayBean.getDate());
        String weather = weather40DayBean.getDayWeather();
        String max = weather40DayBean.getDayTemperature();
        String min = weather40DayBean.getNightTemperature();
        String dateLabel = context2.getString(R.string.temperature_range, max, min);
        binding.tvSelect.setText(week + " " + weather + " " + dateLabel);
    }

    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.logDebug("LineChartViewHolder", "onBindViewHolder" + getItem().getMode());
        // Clears touch state left from the previous bind, because the holder and its chart are
        // reused for new data.
        chart.resetTracking();
        dailyData = item.getForecastList();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Two passes build two data sets: pass 0 uses day temperatures and pass 1 night
        // temperatures. The temperatures are strings parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException during the bind.
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> values = new ArrayList<>();

            if (dailyData.size() > 0) {
                for (int j = 0; j < dailyData.size(); j++) {
                    Weather40DayBean weather40DayBean = dailyData.get(j);
                    if (i == 0) {
                        values.add(new Entry(j, Integer.parseInt(weather40DayBean.getDayTemperature())));
                    } else {
                        values.add(new Entry(j, Integer.parseInt(weather40DayBean.getNightTemperature())));
                    }
                }
            }

            LineDataSet dataSet = new LineDataSet(values, "");
            dataSet.setLineWidth(2.5f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setHighLightColor(context2.getResources().getColor(R.color.forty_primary_color));
            dataSet.setHighlightLineWidth(DisplayUtil.dp2px(context2, 1));
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            int color = chartColors[i];
            dataSet.setColor(color);
            dataSet.setCircleColor(color);
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);
            // The counting and view updates from here to the button listener sit inside the
            // two-pass loop. They run once per data set and produce the same values both times.
            int increaseDays = 0;
            int decreaseDays = 0;
            if (dailyData.size() > 0) {
                for (int j = 0; j < dailyData.size(); j++) {
                    Weather40DayBean weather40DayBean = dailyData.get(j);
                    Weather40DayBean weather40DayBeanNext = null;
                    // The last day has no successor, so n days give at most n − 1 comparisons.
                    if (j < dailyData.size() - 1) {
                        weather40DayBeanNext = dailyData.get(j + 1);
                    }
                    if (weather40DayBeanNext != null) {
                        // Only day temperatures are compared. For example, 20 then 23 counts one
                        // rise, 23 then 20 counts one drop, and 20 then 22 counts neither.
                        if ((Integer.parseInt(weather40DayBeanNext.getDayTemperature()) - Integer.parseInt(weather40DayBean.getDayTemperature())) >= 3) {
                            increaseDays++;
                        }
                        if ((Integer.parseInt(weather40DayBean.getDayTemperature()) - Integer.parseInt(weather40DayBeanNext.getDayTemperature())) >= 3) {
                            decreaseDays++;
                        }
                    }

                }
                // The summary starts on the first day of the list until the user selects an entry.
                Weather40DayBean weather40DayBean = dailyData.get(0);
                showSummary(weather40DayBean);
            }
            binding.tvIncreaseDay.setText("" + increaseDays);
            binding.tvDecreaseDay.setText("" + decreaseDays);
            binding.tvIncreaseDay.setVisibility(increaseDays == 0 ? View.GONE : View.VISIBLE);
            binding.tvIncreaseDesc.setVisibility(increaseDays == 0 ? View.GONE : View.VISIBLE);
            binding.tvDecreaseDay.setVisibility(decreaseDays == 0 ? View.GONE : View.VISIBLE);
            binding.tvDecreaseDesc.setVisibility(decreaseDays == 0 ? View.GONE : View.VISIBLE);
            // The count row and the more button are hidden only when both counts are zero.
            binding.llRoot.setVisibility((decreaseDays == 0 && increaseDays == 0) ? View.GONE : View.VISIBLE);
            binding.moreButton.setVisibility((decreaseDays != 0 || increaseDays != 0) ? View.VISIBLE : View.GONE);
            binding.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLogUtil.logDebug("LineChartViewHolder", "onClickMoreButton");
                    Intent intent = new Intent(getContext(), FortydaysInDecreaseTemDateActivity.class);
                    // The cast to Serializable throws at click time unless the list's runtime
                    // class implements Serializable.
                    intent.putExtra("fortyInDecreaseTempData", (Serializable) dailyData);
                    getContext().startActivity(intent);

                }
            });
        }

        // Both data sets go into one LineData, which replaces the previous bind's data before
        // invalidate redraws the chart.
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
        chart.invalidate();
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

    /**
     * An entry's x is its list index, so the cast recovers the day to summarize. This holds only
     * while dailyData is still the list the entries were built from.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        DebugLogUtil.logDebug("LineChartViewHolder", "onValueSelected.." + e + ".." + h);
        if (dailyData.size() > 0) {
            Weather40DayBean weather40DayBean = dailyData.get((int) e.getX());
            showSummary(weather40DayBean);
        }

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs on every attach, so each return to the window reports the exposure again.
        notifyItemExposure();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
