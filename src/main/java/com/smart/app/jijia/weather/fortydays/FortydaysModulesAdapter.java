/*
 * Turns the mixed rows of the forty-day screens into view holders. Each item's view type comes
 * from the mode stored on a WeatherViewState, or is 6 for an AdPlace, and onCreateViewHolder maps
 * that number to an inflated layout and the matching holder. The activities fill the inherited
 * items list through setData, so the view type, the item ID and the payload bind all read the same
 * list. Any type outside 1 to 8 falls through to BaseMultiItemAdapter, and every ad row built by
 * one adapter shares that adapter's single AdManager.
 */
package com.smart.app.jijia.weather.fortydays;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.weather.state.WeatherViewState;
import bean.AdPlace;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdManager;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.CalenderViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.FortydaysTrendViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.FortydaysWeatherViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.view.FortydaysWeatherView;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.HighTemViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.InDecreaseTemViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.LineChartViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.RainChartViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

public class FortydaysModulesAdapter extends BaseMultiItemAdapter {

    /**
     * One AdManager per adapter, passed to every AdPlateViewHolder this adapter creates, so the ad
     * rows on one page share a single cache that lives as long as the adapter.
     */
    private AdManager adCache = new AdManager(5); //跟随页面的缓存广告对象

    public FortydaysModulesAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {

        // An empty payload list means a full rebind through the two-argument overload. Otherwise
        // the holder gets the item at this position together with the payloads, so it can update
        // only what they describe.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object object = items.get(position);

            holder.bindPayloads(object, position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        DebugLogUtil.logDebug("FortydaysModulesAdapter", "onCreateViewHolder.." + viewType);
        // These numbers must agree with the modes the activities set. A high, low or rain-and-snow
        // day row uses mode 7 and lands on HighTemViewHolder, and a temperature-change row uses
        // mode 8 and lands on InDecreaseTemViewHolder.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.holder_fortydays_calendar, parent, false);
            return new CalenderViewHolder(context, view, viewType);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.fortydays_view_trend_item, parent, false);
            return new FortydaysTrendViewHolder(context, view, viewType);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.holder_linechart_item, parent, false);
            return new LineChartViewHolder(context, view, viewType);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.holder_rainchart_item, parent, false);
            return new RainChartViewHolder(context, view, viewType);
        } else if (viewType == 5) {
            // Mode 5 builds its view in code instead of inflating a layout file.
            return new FortydaysWeatherViewHolder(context, new FortydaysWeatherView(context, null), viewType);
        } else if (viewType == 6) {  //板块广告容器。。
            View view = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, view, viewType, adCache);
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.holder_fortydays_high_low_tem_item, parent, false);
            return new HighTemViewHolder(context, view, viewType);

        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.holder_fortydays_in_decrease_tem_item, parent, false);
            return new InDecreaseTemViewHolder(context, view, viewType);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        Object object = items.get(position);
        if (object instanceof WeatherViewState) {

            // The ID is the mode itself, so it equals the view type, and two rows of the same mode
            // report the same ID.
            return ((WeatherViewState) object).getMode();
        } else if (object instanceof AdPlace) {
            return 6L;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof WeatherViewState) {
            // This must stay in step with getItemId. Both read the mode and both give 6 for an
            // AdPlace, which onCreateViewHolder maps to the ad container holder.
            return ((WeatherViewState) object).getMode();
        } else if (object instanceof AdPlace) {
            return 6;
        }
        return super.getItemViewType(position);
    }

}
