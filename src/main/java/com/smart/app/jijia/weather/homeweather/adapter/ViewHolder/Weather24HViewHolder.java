/*
 * Drives the home page's 24-hour row: a horizontally scrolling line chart of hourly points with
 * sunrise and sunset labels. Binding reads the item's hourly list and scans its temperatures as
 * integers. It then wraps each hour in a chart point and hands the points, with sunset and sunrise
 * times, to the chart. When today's data is missing, the sun times fall back to fixed defaults and
 * the two labels are left as they were. The first horizontal scroll is reported once per holder,
 * and recycling detaches the scroll listener until the next bind restores it.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.Today24WeatherBinding;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch;
import com.smart.app.jijia.weather.widget.LineChart24View;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;

import model.ItemModel;

public class Weather24HViewHolder extends BaseViewHolder<ItemModel> {
    /**
     * Never reset, so each holder reports model_slide at most once, even after being rebound to
     * other items.
     */
    private boolean slideReported = false;

    final Today24WeatherBinding binding;
    /**
     * Final and reused, so the same listener instance is restored on each bind after recycling
     * clears it.
     */
    private final HorizontalScrollViewInterTouch.OnScrollChangedListener scrollListener;
    public Weather24HViewHolder(Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);

        binding = Today24WeatherBinding.bind(view);
        scrollListener = new HorizontalScrollViewInterTouch.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // report only the first slide
                if (!slideReported) {
                    EventReporter.onEvent("model_slide", DataMap.create().put("page", "index").put("sence","24H"));
                    slideReported  = true;
                }
            }
        };
        binding.horizontalScrollView.setHorizontalScrollViewChangeListener(scrollListener);
    }


    /**
     * Runs only when the item's weather is non-null. With a null or empty hourly list, the chart
     * and labels keep whatever the previous bind set.
     */
    private void bindHourlyChart() {
        // Assumes temperatures are integer strings. An empty list is skipped,
        // and other text makes parseInt throw NumberFormatException.
        if (getItem().getNowWeather().getHour24List() != null && !getItem().getNowWeather().getHour24List().isEmpty()) {
            List<NowWeather.Hour24List> hour24LintList = getItem().getNowWeather().getHour24List();
            // Seeds both extremes with the first hour. For example, temperatures 20, 17 and 23 end
            // with minTemp 17 and maxTemp 23.
            int minTemp = Integer.parseInt(hour24LintList.get(0).getTemperature());
            int maxTemp = minTemp;
            for (int i = 0; i < hour24LintList.size(); i++) {
                int temperature = Integer.parseInt(hour24LintList.get(i).getTemperature());
                minTemp = Math.min(temperature, minTemp);
                maxTemp = Math.max(temperature, maxTemp);
            }
            // One point per hour, kept in list order and passed to the chart in a single call.
            List<LineChart24View.HourlyPoint> hourlyPointList = new ArrayList<>();
            for (NowWeather.Hour24List hour24List : hour24LintList) {
                LineChart24View.HourlyPoint hourlyPoint = new LineChart24View.HourlyPoint(hour24List);
                hourlyPointList.add(hourlyPoint);
            }
            // These defaults reach the chart only when today's data is null, and in that case the
            // text labels are not touched.
            String sunTime = "18:00";
            String sunUpTime = "06:00";
            if (getItem().getNowWeather().getToday() != null) {
                sunTime = getItem().getNowWeather().getToday().getSunset();
                sunUpTime = getItem().getNowWeather().getToday().getSunup();
                // The labels show the same getSunup and getSunset strings that go to the chart, so
                // the labels and the chart agree.
                binding.sunriseText.setText(getItem().getNowWeather().getToday().getSunup());
                binding.sunsetText.setText(getItem().getNowWeather().getToday().getSunset());
            }
            // The arguments are passed as sunset first, then sunrise, matching the local names
            // sunTime and sunUpTime.
            binding.lineChartView.setHourlyData(hourlyPointList, sunTime, sunUpTime);

        }
    }

    @Override
    public void onBindViewHolder(ItemModel entity, int position) {
        super.onBindViewHolder(entity, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // Reinstalled on each bind because onViewRecycled sets it to null.
        binding.horizontalScrollView.setHorizontalScrollViewChangeListener(scrollListener);
        if (entity != null && entity.getNowWeather() != null) {
            bindHourlyChart();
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
        DebugLogUtil.logDebug(logTag,"onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug(logTag,"onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug(logTag,"onViewRecycled");
        // With the listener removed, a recycled holder cannot report a slide until it is bound
        // again.
        binding.horizontalScrollView.setHorizontalScrollViewChangeListener(null);
    }

    /**
     * Applies the same three-column spacing rule as the decorator nested in
     * Weather15DaysViewHolder: 12dp on each side of a shared edge and none on the outer edges.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        int spanCount = 3; // 总列数
        int spacing = 100;
        int bottomMargin = 0;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // RecyclerView returns position -1 for a view no longer in the adapter. In Java, -1 %
            // 3 is -1, so none of the column branches runs and the offsets stay as super set them.
            int column = position % spanCount;

            int allItemWidth = DisplayUtil.getScreenWidth(parent.getContext()) - DisplayUtil.dp2px(view.getContext(), 16) * 2 - DisplayUtil.dp2px(view.getContext(), 20) * 2;

            int itemWidth = allItemWidth / spanCount;
            int spacingWidth = DisplayUtil.dp2px(view.getContext(), spacing);
            int sliderPadding = DisplayUtil.dp2px(view.getContext(), 24);

            // Worked numbers: on a 3x density screen, 24dp is 72px, so sliderPadding / 2 puts 36px
            // on the right of column 0, on both sides of column 1 and on the left of column 2.
            if (column == 0) {
                outRect.left = 0;
                outRect.right = sliderPadding / 2;
                outRect.bottom = DisplayUtil.dp2px(view.getContext(), bottomMargin);
            }
            if (column == 1) {
                outRect.right = sliderPadding / 2;
                outRect.left = outRect.right;
                outRect.bottom = DisplayUtil.dp2px(view.getContext(), bottomMargin);
            }
            if (column == 2) {
                outRect.left = sliderPadding / 2;
                outRect.right = 0;
                outRect.bottom = DisplayUtil.dp2px(view.getContext(), bottomMargin);
            }
        }
    }

}
