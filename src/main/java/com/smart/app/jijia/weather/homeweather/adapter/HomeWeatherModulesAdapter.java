/*
 * Adapter for the home weather screen, where each row is one module: an ItemModel whose model type
 * picks the view, or an AdPlace shown as an ad plate. getItemViewType turns a row into a view type
 * number, and onCreateViewHolder turns that number into a layout and holder class. The two must
 * stay in step when a module type is added. getItemId reuses the same numbers. Payload updates go
 * to the holder's bindPayloads instead of a full rebind.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.ad.AdManager;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.DressIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.LocationViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather15DaysViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather24HViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherInterpretationViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherLiveingViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayTomorrowViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherViewHolder;
import com.smart.app.jijia.xin.MorningWeather.R;

import bean.AdPlace;

import java.util.List;

import model.ItemModel;

public class HomeWeatherModulesAdapter extends BaseMultiItemAdapter {
    /**
     * One manager shared by every ad plate holder this adapter creates, so loading and recycling
     * for all ad rows go through the same instance.
     */
    private AdManager adManager = new AdManager(5);

    public HomeWeatherModulesAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates one module's layout against the parent without attaching it,
        // because RecyclerView attaches holder views itself. Example: an AdPlace row gets view
        // type 6, which inflates home_plate_ad_container into an AdPlateViewHolder.
        if (viewType == 1) {
            View holder = this.inflater.inflate(R.layout.holder_weather, parent, false);
            return new WeatherViewHolder(context, holder, viewType);
        } else if (viewType == 2) {
            View holder = this.inflater.inflate(R.layout.today_tomorrow_weather, parent, false);
            return new WeatherTodayTomorrowViewHolder(context, holder, viewType);
        } else if (viewType == 3) {
            View holder = this.inflater.inflate(R.layout.today_24_weather, parent, false);
            return new Weather24HViewHolder(context, holder, viewType);
        } else if (viewType == 4) {
            View holder = this.inflater.inflate(R.layout.region_15days_weather, parent, false);
            return new Weather15DaysViewHolder(context, holder, viewType);
        } else if (viewType == 5) {
            View holder = this.inflater.inflate(R.layout.holder_liveing_index_weather, parent, false);
            return new WeatherLiveingViewHolder(context, holder, viewType);
        } else if (viewType == 6) {
            View holder = this.inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, holder, viewType,adManager);
        } else if (viewType == 7) {
            View holder = this.inflater.inflate(R.layout.holder_dressindex_item, parent, false);
            return new DressIndexViewHolder(context, holder, viewType);
        } else if (viewType == 8) {
            View holder = this.inflater.inflate(R.layout.holder_today_weather_item, parent, false);
            return new WeatherTodayViewHolder(context, holder, viewType);
        } else if (viewType == 9) {
            View holder = this.inflater.inflate(R.layout.holder_weather_index, parent, false);
            return new WeatherIndexViewHolder(context, holder, viewType);
        } else if (viewType == 10) {
            View holder = this.inflater.inflate(R.layout.holder_location_item, parent, false);
            return new LocationViewHolder(context, holder, viewType);
        } else if (viewType == 11) {
            // Type 11 is built in code rather than inflated, so it needs RecyclerView layout
            // params set by hand: full width, with height from its content.
            WeatherInterpretationView weatherInterpretationView = new WeatherInterpretationView(context);
            weatherInterpretationView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new WeatherInterpretationViewHolder(context, weatherInterpretationView, viewType);
        }
        // Any view type not listed above goes to the base adapter's onCreateViewHolder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which also hands the adapter and listener to
        // the holder again; a non-empty list only passes the current item and the payloads to
        // bindPayloads.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            holder.bindPayloads(items.get(position), position, payloads);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the module type, or 6 for an ad place, the same numbers getItemViewType uses,
        // so rows of the same type share an id.
        Object item = items.get(position);
        if (item instanceof ItemModel) {
            return ((ItemModel) item).getModelType();
        } else if (item instanceof AdPlace) {
            return 6L;
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // ItemModel rows use their model type and AdPlace rows use 6, the number
        // onCreateViewHolder maps to the ad plate; any other object gets RecyclerView's default
        // type 0.
        Object item = items.get(position);
        if (item instanceof ItemModel) {
            return ((ItemModel) item).getModelType();
        } else if (item instanceof AdPlace) {
            return 6;
        } else {
            return super.getItemViewType(position);
        }
    }
}
