/*
 * Summarizes a forecast list into six trend rows for a recycler item: hot days, cold days,
 * warming, cooling, rain and snow. updateViews resets every counter and first-date field, then
 * walks the list once, comparing each day with the next. It then writes each count and earliest
 * date into its row. A row whose count is zero gets a muted color and no click listener. Any other
 * row, when tapped, starts a detail activity with the whole list as an extra. The fields carry
 * results only from the loop to the view writes within one call.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysHighTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.io.Serializable;
import java.util.List;

import app.weather.state.WeatherViewState;

public class FortydaysTrendViewHolder extends BaseViewHolder<WeatherViewState> {
    private final View rootView;
    /**
     * Counters and first-match dates. "--" marks a category with no match yet and is shown as-is
     * when none occurs.
     */
    private int highTemCount = 0;
    private int lowTemCount = 0;
    private int increaseCount = 0;
    private int decreaseCount = 0;
    private int rainCount = 0;
    private int snowCount = 0;
    private String highTemDate = "--";
    private String lowTemDate = "--";
    private String increaseDate = "--";
    private String decreaseDate = "--";
    private String rainDate = "--";
    private String snowDate = "--";

    public FortydaysTrendViewHolder(Context context, @NonNull View rootView, int viewType) {
        super(context, rootView, viewType);
        DebugLogUtil.logDebug("FortydaysTrendViewHolde", "构造方法");
        this.rootView = rootView;
    }

    private void updateViews(WeatherViewState state) {
        // Every field is reset first because the holder is rebound with new states. Without this,
        // counts would add up across binds, and an old date would block a new one from being
        // recorded.
        highTemCount = 0;
        lowTemCount = 0;
        increaseCount = 0;
        decreaseCount = 0;
        rainCount = 0;
        snowCount = 0;
        highTemDate = "--";
        lowTemDate = "--";
        increaseDate = "--";
        decreaseDate = "--";
        rainDate = "--";
        snowDate = "--";
        List<Weather40DayBean> forecastList = state.getForecastList();
        for (int i = 0; i < forecastList.size(); i++) {
            Weather40DayBean today = forecastList.get(i);
            Weather40DayBean tomorrow = null;
            // The last day has no successor, so tomorrow stays null there. Only size minus one
            // neighbouring pairs are compared; a 40-day list gives 39 pairs.
            if (i < forecastList.size() - 1) {
                tomorrow = forecastList.get(i + 1);
            }
            //高温
            if (Integer.parseInt(today.getDayTemperature()) >= 35) {
                highTemCount++;
                // Only the first match in list order sets the date, so the row shows the earliest
                // hot day.
                if (highTemDate.equals("--")) {
                    highTemDate = TimeUtils.formatDayOfMonth(today.getDate());
                }
            }
            //低温
            if (Integer.parseInt(today.getDayTemperature()) <= 0) {
                lowTemCount++;
                if (lowTemDate.equals("--")) {
                    lowTemDate = TimeUtils.formatDayOfMonth(today.getDate());
                }
            }
            //温差
            if (tomorrow != null) {
                //升温
                if (Integer.parseInt(tomorrow.getDayTemperature()) - Integer.parseInt(today.getDayTemperature()) >= 3) {
                    increaseCount++;
                    if (increaseDate.equals("--")) {
                        increaseDate = TimeUtils.formatDayOfMonth(today.getDate());
                    }
                }
                //降温
                if (Integer.parseInt(today.getDayTemperature()) - Integer.parseInt(tomorrow.getDayTemperature()) >= 3) {
                    decreaseCount++;
                    if (decreaseDate.equals("--")) {
                        decreaseDate = TimeUtils.formatDayOfMonth(today.getDate());
                    }
                }
            }
            //降雨
            if (WeatherTypeUtil.isRain(today.getDayWeatherCode()) || WeatherTypeUtil.isRain(today.getNightWeatherCode())) {
                rainCount++;
                if (rainDate.equals("--")) {
                    rainDate = TimeUtils.formatDayOfMonth(today.getDate());
                }
            }
            //降雪
            if (WeatherTypeUtil.isSnow(today.getDayWeatherCode()) || WeatherTypeUtil.isSnow(today.getNightWeatherCode())) {
                snowCount++;
                if (snowDate.equals("--")) {
                    snowDate = TimeUtils.formatDayOfMonth(today.getDate());
                }
            }

        }
        ((TextView) rootView.findViewById(R.id.tv_high_tem_date)).setText(highTemDate);
        ((TextView) rootView.findViewById(R.id.tv_high_tem_desc)).setText(highTemCount + "天高温");
        ((TextView) rootView.findViewById(R.id.tv_high_tem_desc)).setTextColor(highTemCount == 0 ?
                getContext().getResources().getColor(R.color.color_BFC7CC) :
                getContext().getResources().getColor(R.color.card_item_no_read_text));
        // A zero count passes a null listener, which replaces any listener from an earlier bind,
        // so the row stops opening the page. The text above uses color_BFC7CC for zero in the same
        // way.
        rootView.findViewById(R.id.forty_hightem_layout).setOnClickListener(highTemCount == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onclick");
                Intent intent = new Intent(getContext(), FortydaysHighTemDateActivity.class);
                // The whole forecast list is passed, not just the hot days. The cast needs the
                // runtime list to be Serializable, and the activity reads it back under this key.
                intent.putExtra("fortyHighTempData", (Serializable) forecastList);
                getContext().startActivity(intent);
            }
        });
        ((TextView) rootView.findViewById(R.id.tv_low_tem_date)).setText(lowTemDate);
        ((TextView) rootView.findViewById(R.id.tv_low_tem_desc)).setText(lowTemCount + "天低温");
        ((TextView) rootView.findViewById(R.id.tv_low_tem_desc)).setTextColor(lowTemCount == 0 ?
                getContext().getResources().getColor(R.color.color_BFC7CC) :
                getContext().getResources().getColor(R.color.card_item_no_read_text));
        rootView.findViewById(R.id.forty_lowtem_layout).setOnClickListener(lowTemCount == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onclick");
                Intent intent = new Intent(getContext(), FortydaysLowTemDateActivity.class);
                intent.putExtra("fortyLowTempData", (Serializable) forecastList);
                getContext().startActivity(intent);
            }
        });
        ((TextView) rootView.findViewById(R.id.tv_increase_tem_date)).setText(increaseDate);
        ((TextView) rootView.findViewById(R.id.tv_increase_tem_desc)).setText(increaseCount + "天升温");
        ((TextView) rootView.findViewById(R.id.tv_increase_tem_desc)).setTextColor(increaseCount == 0 ?
                getContext().getResources().getColor(R.color.color_BFC7CC) :
                getContext().getResources().getColor(R.color.card_item_no_read_text));

        rootView.findViewById(R.id.forty_increase_layout).setOnClickListener(increaseCount == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onclick");
                // The warming and cooling rows open the same activity with the same key and the
                // full list.
                Intent intent = new Intent(getContext(), FortydaysInDecreaseTemDateActivity.class);
                intent.putExtra("fortyInDecreaseTempData", (Serializable) forecastList);
                getContext().startActivity(intent);
            }
        });
        ((TextView) rootView.findViewById(R.id.tv_decrease_tem_date)).setText(decreaseDate);
        ((TextView) rootView.findViewById(R.id.tv_decrease_tem_desc)).setText(decreaseCount + "天降温");
        ((TextView) rootView.findViewById(R.id.tv_decrease_tem_desc)).setTextColor(decreaseCount == 0 ?
                getContext().getResources().getColor(R.color.color_BFC7CC) :
                getContext().getResources().getColor(R.color.card_item_no_read_text));

        rootView.findViewById(R.id.forty_decrease_layout).setOnClickListener(decreaseCount == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onclick");
                Intent intent = new Intent(getContext(), FortydaysInDecreaseTemDateActivity.class);
                intent.putExtra("fortyInDecreaseTempData", (Serializable) forecastList);
                getContext().startActivity(intent);
            }
        });
        ((TextView) rootView.findViewById(R.id.tv_rain_tem_date)).setText(rainDate);
        ((TextView) rootView.findViewById(R.id.tv_rain_tem_desc)).setText(rainCount + "天降雨");
        ((TextView) rootView.findViewById(R.id.tv_rain_tem_desc)).setTextColor(rainCount == 0 ?
                getContext().getResources().getColor(R.color.color_BFC7CC) :
                getContext().getResources().getColor(R.color.card_item_no_read_text));
        rootView.findViewById(R.id.forty_rain_layout).setOnClickListener(rainCount == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onclick");
                // The rain and snow rows likewise share one activity and one extra key.
                Intent intent = new Intent(getContext(), FortydaysRainSnowDateActivity.class);
                intent.putExtra("fortyRainSnowData", (Serializable) forecastList);
                getContext().startActivity(intent);
            }
        });
        ((TextView) rootView.findViewById(R.id.tv_snow_tem_date)).setText(snowDate);
        ((TextView) rootView.findViewById(R.id.tv_snow_tem_desc)).setText(snowCount + "天降雪");
        ((TextView) rootView.findViewById(R.id.tv_snow_tem_desc)).setTextColor(snowCount == 0 ?
                getContext().getResources().getColor(R.color.color_BFC7CC) :
                getContext().getResources().getColor(R.color.card_item_no_read_text));
        rootView.findViewById(R.id.forty_snow_layout).setOnClickListener(snowCount == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onclick");
                Intent intent = new Intent(getContext(), FortydaysRainSnowDateActivity.class);
                intent.putExtra("fortyRainSnowData", (Serializable) forecastList);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(WeatherViewState item, int position) {
        super.onBindViewHolder(item, position);

        DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onBindViewHolder" + getItem().getNowWeather());

        if (item != null) {
            // A null item leaves every row as last drawn.
            updateViews(item);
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
        DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.logDebug("FortydaysTrendViewHolde", "onViewRecycled");
    }

}
