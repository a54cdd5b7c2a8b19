/*
 * One clickable city cell: it inflates its layout into itself, shows the bound city's name, and on
 * click asks the hosting SelectCityActivity to open that city's counties.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.databinding.CityViewCityListItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.regionutil.City;

public class CityListItemView extends LinearLayout {
    private CityViewCityListItemBinding binding;
    private City city;

    public CityListItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = CityViewCityListItemBinding.bind(View.inflate(context, R.layout.city_view_city_list_item, this));
        // The click casts the constructor's Context to SelectCityActivity, so this view only works
        // when created with that activity as its context, and setCity must run before any click.
        setOnClickListener(v -> onItemClick(context, v));
    }

    private void onItemClick(Context context, View view) {
        ((SelectCityActivity) context).navigateToCounty(city.name);
    }

    public void setCity(City city) {
        this.city = city;
        binding.name.setText(city.name);
        binding.name.setSelected(true);
    }
}
