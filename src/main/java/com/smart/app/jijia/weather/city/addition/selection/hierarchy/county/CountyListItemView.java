/*
 * One clickable county cell: it inflates its layout into itself, shows the bound county's name,
 * and on click hands that County to the hosting SelectCountyActivity.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.databinding.CityViewCountyListItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.regionutil.County;

public class CountyListItemView extends LinearLayout {
    private CityViewCountyListItemBinding binding;
    private County county;

    public CountyListItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = CityViewCountyListItemBinding.bind(View.inflate(context, R.layout.city_view_county_list_item, this));
        // The click casts the constructor's Context to SelectCountyActivity, so the cell must be
        // created with that activity as its context, and setCounty must run before any click.
        setOnClickListener(v -> onItemClick(context, v));
    }

    private void onItemClick(Context context, View view) {
        ((SelectCountyActivity) context).onCountySelected(county);
    }

    public void setCounty(County county) {
        this.county = county;
        binding.name.setText(county.name);
        binding.name.setSelected(true);
    }
}
