/*
 * Binds a calendar of forecast days into a recycler item and keeps a detail weather view in step
 * with it. Each bind hands the state to initCalendarView, which rebuilds only when the first date
 * of the forecast differs from the cached days list. A rebuild refills days, then sets up the cell
 * adapter, the data, a click listener that maps a tapped cell back to an entry in days, a page
 * indicator and an expand/collapse button. The detail view starts on the entry dated today. isOpen
 * survives rebuilds, so the expanded or collapsed state is restored each time.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.fortydays.adapter.view.FortydaysWeatherView;
import com.smart.app.jijia.weather.fortydays.calendar.CalendarDateView;
import com.smart.app.jijia.weather.fortydays.calendar.CalendarView;
import com.smart.app.jijia.weather.fortydays.calendar.PageIndicator;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import calendar.CalendarAdapter;
import calendar.CalendarDay;

import weatherdetail.WeatherDetail;

import app.weathericon.WeatherResourceMapper;

import app.weather.state.WeatherViewState;

public class CalenderViewHolder extends BaseViewHolder<WeatherViewState> {
    FortydaysWeatherView weatherView;
    CalendarDateView calendarDateView;
    LinearLayout dotLayout;
    Button openButton;
    private final View rootView;
    /**
     * Cached copy of the forecast last drawn. Its first date decides whether a bind rebuilds, and
     * cell clicks index into it.
     */
    private List<Weather40DayBean> days = new ArrayList<>();
    /**
     * Expanded state, kept across rebuilds and flipped only by the open button.
     */
    private boolean isOpen = false;
    /**
     * Indicator added at the last rebuild, held so the next rebuild can remove it before adding a
     * new one.
     */
    private PageIndicator pageIndicator;

    public CalenderViewHolder(Context context,   @NonNull View rootView, int viewType) {
        super(context, rootView, viewType);
        DebugLogUtil.logDebug("CalenderViewHolder", "构造方法");
        this.rootView = rootView;
         // Only the detail view is found here. The calendar, dot row and button are looked up at
         // each rebuild, so they stay null until a non-empty forecast has been bound.
         weatherView = rootView.findViewById(R.id.weatherView);
    }

    private void initCalendarView(WeatherViewState state) {
        DebugLogUtil.logDebug("CalenderViewHolder", "initCalendarView.." + days.size());

        // Skip rebuilding when the data still starts on the same day
        if (days.size() > 0) {
            if (state.getForecastList().size() > 0 &&
                    days.get(0).getDate().equals(state.getForecastList().get(0).getDate())) {
                return;
            }
        }

        // Reached when days is empty or its first date differs. When days and the forecast are
        // both empty, the lists are equal and the method stops here.
        if (days.equals(state.getForecastList())) {
            return;
        }

        // A non-empty days followed by an empty forecast gets here. days is kept and the method
        // returns before any view is touched, so the calendar keeps showing the previous data.
        if (state.getForecastList() == null || state.getForecastList().size() == 0) {
            return;
        }

        // The cached list is refilled in place, and the adapter data, cell clicks and today lookup
        // below all read from it.
        days.clear();
        days.addAll(state.getForecastList());

        calendarDateView = rootView.findViewById(R.id.calendarDateView);
        dotLayout = rootView.findViewById(R.id.dot_horizontal);
        openButton = rootView.findViewById(R.id.btnOpenOrBlod);

        calendarDateView.setOffscreenPageLimit(2);
        calendarDateView.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parent, CalendarDay bean) {
                // A cell is inflated only when there is no view to reuse. A reused cell keeps its
                // old content until each field is written below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_calendar, null);
                }
                // The temperature and icon fields are written when the bean has a value. A
                // reused cell with a blank value has that field cleared.
                ImageView ivWeather = convertView.findViewById(R.id.ivWeather);
                TextView title = convertView.findViewById(com.kwad.sdk.R.id.text);
                TextView dayTemperature = convertView.findViewById(R.id.dayTemperature);
                TextView nightTemperature = convertView.findViewById(R.id.nightTemperature);
                //显示描述
                if (!TextUtils.isEmpty(bean.getFestival())) {
                    title.setText(bean.getFestival() + "");
                } else if (!TextUtils.isEmpty(bean.getSolarTerm())) {
                    title.setText(bean.getSolarTerm() + "");
                } else if (!TextUtils.isEmpty(bean.getLunarDay())) {
                    title.setText(bean.getLunarDay() + "");
                } else {
                    title.setText(bean.day + "");
                }
                //显示白天温度
                if (!TextUtils.isEmpty(bean.getDayTemperature())) {
                    dayTemperature.setText(bean.getDayTemperature() + "°");
                } else {
                    dayTemperature.setText("");
                }
                //显示晚上温度
                if (!TextUtils.isEmpty(bean.getNightTemperature())) {
                    nightTemperature.setText(bean.getNightTemperature() + "°");
                } else {
                    nightTemperature.setText("");
                }
                //显示天气图片
                if (!TextUtils.isEmpty(bean.getWeatherCode())) {
                    ivWeather.setImageResource(WeatherResourceMapper.getDayIcon(bean.getWeatherCode()));
                } else {
                    ivWeather.setImageDrawable(null);
                }

                return convertView;
            }
        });


        calendarDateView.setData(days);

        calendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int year, int month, CalendarDay bean) {

                // Disabled cells take no click, so the detail view keeps its current day.
                if (bean.isDisabled()) {
                    return;
                }

                // month picks a base of 0, 21 or 42, which is added to year before the bean's
                // start offset is subtracted. For month 1, year 5 and start offset 2, the entry is
                // days.get(24). Any other month value changes nothing.
                if (month == 0) {
                    weatherView.setWeather(new WeatherDetail(days.get(year - bean.getStartOffset())));
                } else if (month == 1) {
                    weatherView.setWeather(new WeatherDetail(days.get(year + 21 - bean.getStartOffset())));
                } else if (month == 2) {
                    weatherView.setWeather(new WeatherDetail(days.get(year + 42 - bean.getStartOffset())));
                }
            }
        });


        // Today is formatted as yyyyMMdd and compared with each entry's date, and a match is shown
        // in the detail view. If nothing matches, the view keeps what it showed before; if several
        // match, the last one wins.
        for (int i = 0; i < days.size(); i++) {
            String dateStr = days.get(i).getDate();
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String formatNow = format.format(date);
            if (dateStr.equals(formatNow)) {
                weatherView.setWeather(new WeatherDetail(days.get(i)));
            }
        }


        // Passes the saved expanded state on to the calendar before its page count is read for the
        // indicator.
        calendarDateView.setIsOpen(isOpen);

        int number = calendarDateView.getCount();

        // The old indicator is removed first; otherwise each rebuild would leave one more page
        // listener on the same calendar.
        if (pageIndicator != null) {
            calendarDateView.removeOnPageChangeListener(pageIndicator);
        }
        // The new indicator works over dotLayout with the page count just read.
        pageIndicator = new PageIndicator(getContext(), dotLayout, number);
        calendarDateView.addOnPageChangeListener(pageIndicator);

        // The button flips isOpen and keeps the dots, the label and the calendar in step: dots are
        // visible only while expanded, and the label names the action a tap will take.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    dotLayout.setVisibility(View.INVISIBLE);
                    openButton.setText("展开");
                    calendarDateView.collapse();
                } else {
                    isOpen = true;
                    dotLayout.setVisibility(View.VISIBLE);
                    openButton.setText("收起");
                    calendarDateView.expand();
                }
            }
        });

        // The saved state is applied at once, so a rebuild leaves the calendar expanded or
        // collapsed as it was before.
        if (isOpen){
            dotLayout.setVisibility(View.VISIBLE);
            openButton.setText("收起");
            calendarDateView.expand();
        }else {
            dotLayout.setVisibility(View.INVISIBLE);
            openButton.setText("展开");
            calendarDateView.collapse();
        }

    }



    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);

        DebugLogUtil.logDebug("CalenderViewHolder", "onBindViewHolder" + getItem().getNowWeather());

        // A null item leaves the calendar as last drawn.
        if (item != null) {
            initCalendarView(item);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Exposure is reported each time the item is attached to the window, not once per bind.
        notifyItemExposure();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.logDebug("CalenderViewHolder", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug("CalenderViewHolder", "onViewRecycled");
    }

}
