/*
 * A single province row. It inflates its layout into itself and shows the name passed to
 * setProvince. On click it logs an analytics event, then opens SelectCityActivity with that name
 * as the "province" extra. ProvincesAdapter rebinds the same view through setProvince as rows
 * scroll, so a click always uses the province bound most recently.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.province;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import analytics.EventReporter;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.city.SelectCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewProvinceListItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import app.regionutil.Province;

public class ProvinceListItemView extends LinearLayout {
    private CityViewProvinceListItemBinding binding;
    private Province province;

    public ProvinceListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        final View root = View.inflate(context, R.layout.city_view_province_list_item, this);
        binding = CityViewProvinceListItemBinding.bind(root);
        // The listener reads the province field when clicked, not when built, so it follows every
        // rebinding.
        setOnClickListener(v -> onItemClick(context, v));
    }

    private void onItemClick(final Context context, final View view) {
        DataMap dataMap = DataMap.create()
                .put("page", "addcity")
                .put("sence", "xzsf");
        // The event is reported before navigation starts, with fixed page and scene values.
        EventReporter.onEvent("model_click", dataMap);
        Intent intent = new Intent(context, SelectCityActivity.class);
        // Only the name goes on to the city screen, under the "province" key.
        intent.putExtra("province", province.name);
        context.startActivity(intent);
    }

    public void setProvince(Province province) {
        this.province = province;
        binding.tvProvince.setText(province.name);
    }
}
