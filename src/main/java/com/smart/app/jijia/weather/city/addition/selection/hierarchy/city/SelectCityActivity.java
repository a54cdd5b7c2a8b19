/*
 * Shows the cities of the province named in the launch intent in a three-column grid, and opens
 * the county screen for a tapped city. onCreate reads the intent before building views so the
 * province header and later navigation have the name. It then subscribes to the view model before
 * asking it to load. When the loaded list holds exactly one city, this screen skips itself: it
 * opens that city's counties and finishes.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.county.SelectCountyActivity;
import com.smart.app.jijia.weather.databinding.CityActivitySelectCityBinding;

import java.util.List;

import analytics.EventReporter;

import app.regionutil.City;

/**
 * 在全国城市列表时，选择城市活动页
 */
public class SelectCityActivity extends BaseActivity {
    private CityActivitySelectCityBinding binding;
    /**
     * Province from the "province" extra; stays null when there is no intent or no such extra, and
     * is forwarded unchanged to the county screen.
     */
    private String province;
    private SelectCityViewModel viewModel;
    private CitiesAdapter adapter;

    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.cityList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CitiesAdapter();
        binding.cityList.setAdapter(adapter);
        binding.provinceName.setText(province);
    }

    // A province with a single city goes straight to its counties
    private void handleCities(List<City> cities) {
        if (cities.size() == 1) {
            navigateToCounty(cities.get(0).name);
            finish();
        } else {
            adapter.setCities(cities);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        province = intent.getStringExtra("province");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void observeViewModel() {
        viewModel.getCities().observe(this, this::handleCities);
    }

    /**
     * Public because CityListItemView calls it on click; the county screen receives the tapped
     * city name together with this screen's province.
     */
    public void navigateToCounty(String city) {
        Intent intent = new Intent(this, SelectCountyActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("province", province);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);

        binding = CityActivitySelectCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntent();
        initView();
        viewModel = new ViewModelProvider(this).get(SelectCityViewModel.class);
        observeViewModel();
        viewModel.loadCities(province);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a "selectcity" page view on every resume, including returns from the county
        // screen.
        EventReporter.onEvent("page_exp", DataMap.create().put("page", "selectcity"));
    }
}
