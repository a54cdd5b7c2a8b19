/*
 * Drives the home page's 15-day forecast row: a horizontally scrolling line chart of daily items
 * under a header that opens the detail screen. Binding converts the item's daily weather list into
 * chart items, or hides the chart when that list is null or empty. Taps on the header or on a
 * single day both report model_click and ask MainActivity to switch the weather fragment, passing
 * an empty date or the tapped day's date. The first horizontal scroll is reported once per holder.
 * Recycling detaches the scroll and chart-touch listeners, and the next bind restores them.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.Region15daysWeatherBinding;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.widget.HorizontalScrollViewInterTouch;
import com.smart.app.jijia.weather.widget.LineChart15DaysWeatherView;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;

import bean.Weather15DayBean;

import model.ItemModel;

public class Weather15DaysViewHolder extends BaseViewHolder<ItemModel> implements LineChart15DaysWeatherView.LineChartTouchListener {

    /**
     * Never reset, so the slide event fires at most once for the lifetime of this holder, even
     * across recycling and different items.
     */
    private boolean slideReported = false;
    final Region15daysWeatherBinding binding;
    /**
     * Kept as a field so onBindViewHolder can reinstall the same listener after onViewRecycled has
     * cleared it.
     */
    private HorizontalScrollViewInterTouch.OnScrollChangedListener scrollChangedListener;
    public Weather15DaysViewHolder(final Context context, @NonNull View view, int viewType) {
        super(context, view, viewType);

        binding = Region15daysWeatherBinding.bind(view);
        binding.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contexts that are not MainActivity make the header tap a no-op, with no event
                // reported.
                if (context instanceof MainActivity) {
                    // Reports the click, then switches the fragment with an empty date string,
                    // unlike onDayClick, which passes the tapped day's date.
                    EventReporter.onEvent("model_click", DataMap.create().put("page", "index").put("sence","15DaysDetial"));
                    ((MainActivity) context).updateWeatherFragment("",false);
                }
            }
        });

        scrollChangedListener = new HorizontalScrollViewInterTouch.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // report only the first slide
                if (!slideReported) {
                    EventReporter.onEvent("model_slide", DataMap.create().put("page", "index").put("sence","15d"));
                    slideReported = true;
                }
            }
        };
        binding.horizontalScrollView.setHorizontalScrollViewChangeListener(scrollChangedListener);

    }

    private void bindForecastChart() {

        // A null or empty list takes the else branch and hides the chart, so a chart from a
        // previous item is not left visible.
        if (getItem().getDailyWeatherList() != null && getItem().getDailyWeatherList().size() > 0) {
            List<LineChart15DaysWeatherView.ChartDayItem> chartDayItemList = new ArrayList<>();
            DebugLogUtil.logDebug(logTag, "nowWeather.getWeather15DayBeanList()" + getItem().getDailyWeatherList());
            // One chart item per daily bean, in list order. For example, fifteen beans become
            // fifteen items, handed to the chart in a single setData call.
            for (Weather15DayBean weather24HBean : getItem().getDailyWeatherList()) {
                LineChart15DaysWeatherView.ChartDayItem item = new LineChart15DaysWeatherView.ChartDayItem(weather24HBean);
                chartDayItemList.add(item);
            }
            binding.lineChartView.setVisibility(View.VISIBLE);
            binding.lineChartView.setData(chartDayItemList);
            // The touch listener is set only when data exists. A chart hidden for an empty list
            // keeps whatever listener it had, which is null after recycling.
            binding.lineChartView.setLineChartTouchListener(this);
        } else {
            binding.lineChartView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDayClick(Weather15DayBean dayBean) {
        if (getContext() instanceof MainActivity) {
            EventReporter.onEvent("model_click", DataMap.create().put("page", "index").put("sence","15DaysDetial"));
            ((MainActivity) getContext()).updateWeatherFragment(dayBean.getDate(),false);
        }
    }

    @Override
    public void onBindViewHolder(ItemModel entity, int position) {
        super.onBindViewHolder(entity, position);
        DebugLogUtil.logDebug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // Reinstalled on every bind because onViewRecycled sets it to null.
        binding.horizontalScrollView.setHorizontalScrollViewChangeListener(scrollChangedListener);
        // The chart data comes from getDailyWeatherList, but the gate checks getNowWeather. When
        // the entity or its weather is null, nothing is rebound and the chart keeps what the last
        // bind set.
        if (entity != null && entity.getNowWeather() != null) {
            bindForecastChart();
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
        // Clearing both listeners keeps a recycled holder from reacting to scrolls or day taps
        // until it is bound again.
        binding.horizontalScrollView.setHorizontalScrollViewChangeListener(null);
        binding.lineChartView.setLineChartTouchListener(null);
        DebugLogUtil.logDebug(logTag,"onViewRecycled");
    }


    /**
     * Item decoration for a three-column grid that puts half of 24dp on each side of an inner edge
     * and nothing on the outer edges.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        int spanCount = 3; // 总列数
        int spacing = 100;
        int bottomMargin = 0;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // The column is the adapter position modulo spanCount. For example, position 7 gives
            // column 1, a middle cell.
            int column = position % spanCount;

            int allItemWidth = DisplayUtil.getScreenWidth(parent.getContext()) - DisplayUtil.dp2px(view.getContext(), 16) * 2 - DisplayUtil.dp2px(view.getContext(), 20) * 2;

            int itemWidth = allItemWidth / spanCount;
            int spacingWidth = DisplayUtil.dp2px(view.getContext(), spacing);
            int sliderPadding = DisplayUtil.dp2px(view.getContext(), 24);

            // Worked numbers: with sliderPadding of 24dp, column 0 gets 0 left and 12dp right,
            // column 1 gets 12dp on each side, and column 2 gets 12dp left and 0 right. Adjacent
            // cells therefore sit 24dp apart. A bottomMargin of 0 gives 0 px.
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
