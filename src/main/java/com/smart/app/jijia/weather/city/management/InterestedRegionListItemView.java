/*
 * Shows one saved city as a row in the city management list: the constructor inflates a
 * data-binding layout and binds itself to it, and setRegion fills the location icon, the
 * temperature range and the weather icon from the region's stored weather JSON. An edit flag swaps
 * the weather info for a delete button, plus a drag handle for regions that are not located.
 * Visibility is only applied once a region is set, so callers set the region first and then the
 * edit state. Delete clicks go back to the hosting activity.
 */
package com.smart.app.jijia.weather.city.management;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.CityViewInterestedRegionListItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import analytics.EventReporter;

import app.weathericon.WeatherResourceMapper;

public class InterestedRegionListItemView extends LinearLayout {
    private CityViewInterestedRegionListItemBinding binding;
    /**
     * Kept so refreshVisibility can reapply the current mode whenever the region or the flag
     * changes.
     */
    private boolean inEdit = false;
    /**
     * Null until setRegion runs, and refreshVisibility does nothing while it is null.
     */
    private AddedRegion region;

    public InterestedRegionListItemView(Context context) {
        super(context);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.city_view_interested_region_list_item, this, true);
        binding.setItemView(this);

        // Here region is still null, so this call changes nothing and the layout's own visibility
        // holds until setInEdit, enterEdit or exitEdit runs after a region is set.
        refreshVisibility();
    }

    private void refreshVisibility() {
        if (region == null) {
            return;
        }

        if (inEdit) {
            binding.weatherInfo.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.VISIBLE);

            // A located region gets no drag handle, so its row can never start a drag.
            if (region.isLocated()) {
                binding.orderHandle.setVisibility(View.GONE);
            } else {
                binding.orderHandle.setVisibility(View.VISIBLE);
            }
        } else {
            binding.weatherInfo.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.orderHandle.setVisibility(View.GONE);
        }
    }

    public void exitEdit() {
        inEdit = false;
        refreshVisibility();
    }

    /**
     * The view must be created with a ManageCitiesActivity as its context, or the cast below
     * throws ClassCastException.
     */
    public void onDeleteClick() {
        EventReporter.onEvent("citylist_edit_delete");
        ((ManageCitiesActivity) getContext()).deleteRegion(region);
    }

    public void enterEdit() {
        inEdit = true;
        refreshVisibility();
    }

    public ImageView getOrderView() {
        return binding.orderHandle;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        refreshVisibility();
    }

    public void setRegion(AddedRegion region) {
        this.region = region;
        binding.setRegion(region);

        // setRegion does not call refreshVisibility, so the edit-mode views keep their old state
        // until setInEdit is called.
        binding.locationIcon.setVisibility(region.isLocated() ? View.VISIBLE : View.GONE);

        String weatherJson = region.nowWeatherJson;
        // With no stored weather, the temperature text and weather icon are cleared.
        if (TextUtils.isEmpty(weatherJson)) {
            binding.temperatureText.setText("");
            binding.weatherIcon.setImageDrawable(null);
            return;
        }

        // The JSON is parsed again on every bind, and the temperatures are passed on as strings
        // without any numeric parsing.
        Gson gson = new GsonBuilder().create();
        NowWeather weather = gson.fromJson(weatherJson, NowWeather.class);
        NowWeather.TodayWeather today = weather.getToday();
        // The range is formatted day temperature (high) first, then night temperature.
        String minTemperature = today.getNightTemperature();
        String maxTemperature = today.getDayTemperature();
        String temperatureRange = getContext().getString(R.string.temperature_range, maxTemperature, minTemperature);
        binding.temperatureText.setText(temperatureRange);

        // The icon is always chosen from the day weather code, whatever the time of day.
        binding.weatherIcon.setImageResource(WeatherResourceMapper.getDayIcon(today.getDayWeatherCode()));

        // Putting the name view in the selected state is what lets a marquee-ellipsized TextView
        // scroll.
        binding.cityName.setSelected(true);
    }
}
