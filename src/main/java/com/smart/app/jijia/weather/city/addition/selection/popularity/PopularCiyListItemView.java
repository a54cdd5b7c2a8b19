/*
 * A popular-city row that shows one city name. On click it passes that name to
 * AddCityActivity.onPopularCityClick, which handles it.
 */
package com.smart.app.jijia.weather.city.addition.selection.popularity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewPopularCityListItemBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

public class PopularCiyListItemView extends LinearLayout {
    private CityViewPopularCityListItemBinding binding;
    private String city;

    public PopularCiyListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        final View root = View.inflate(context, R.layout.city_view_popular_city_list_item, this);
        binding = CityViewPopularCityListItemBinding.bind(root);

        setOnClickListener(v -> onItemClick(context, v));
    }

    private void onItemClick(final Context context, final View view) {
        // The cast requires the construction context to be the AddCityActivity. The name sent is
        // whatever setCity bound last, which is null before any binding.
        AddCityActivity addCityActivity = (AddCityActivity) context;
        addCityActivity.onPopularCityClick(city);
    }

    public void setCity(String city) {
        this.city = city;

        binding.tvCity.setText(city);
    }
}
