/*
 * Shows the counties of one city in a three-column grid, with the city and its province taken from
 * the launch intent, and turns a tapped county into an AddedRegion. onCreate reads the intent
 * before initView so both header names are set. It then registers observers before starting the
 * county load and the saved-region check. A county whose name equals the city name is saved at
 * once, and the save outcome decides what happens next. Any other county opens the township
 * screen.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import navigation.Navigator;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.jijia.weather.databinding.CityActivitySelectCountyBinding;

import java.util.List;
import java.util.Objects;

import analytics.EventReporter;

import app.regionutil.County;

/**
 * 在全国城市列表时，选择区县活动页
 */
public class SelectCountyActivity extends BaseActivity {
    private CityActivitySelectCountyBinding binding;
    private String province;
    private String city;
    private SelectCountyViewModel viewModel;
    private CountiesAdapter adapter;

    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.countyList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CountiesAdapter();
        binding.countyList.setAdapter(adapter);
        binding.provinceName.setText(province);
        binding.cityName.setText(city);
    }

    private void handleCounties(List<County> counties) {
        adapter.setCounties(counties);
    }

    /**
     * Runs on each regionResult change. On true it passes Navigator the separate saveResult flag
     * from checkSaved; Boolean.TRUE.equals reads that flag as false if it is still null. On false
     * it shows a short failure toast.
     */
    private void onSaveResult(Boolean result) {
        if (result) {
            Navigator.navigateAfterSave(this, Boolean.TRUE.equals(viewModel.getSaveResult().getValue()));
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The township screen gets the region's county name and code plus this screen's province and
     * city as separate extras, not the AddedRegion itself.
     */
    private void navigateToTownship(AddedRegion region) {
        Intent intent = new Intent(this, SelectTownshipActivity.class);
        intent.putExtra("county", region.county);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("countyCode", region.code);
        startActivity(intent);
    }

    private void observeViewModel() {
        viewModel.getCounties().observe(this, this::handleCounties);
        viewModel.getRegionResult().observe(this, this::onSaveResult);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);

        binding = CityActivitySelectCountyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntent();
        initView();
        viewModel = new ViewModelProvider(this).get(SelectCountyViewModel.class);
        observeViewModel();
        viewModel.loadCounties(province, city);
        // checkSaved runs at start so that saveResult already holds a value when a later save
        // result is handled.
        viewModel.checkSaved();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a "selectarea" page view on every resume.
        EventReporter.onEvent("page_exp", DataMap.create().put("page", "selectarea"));
    }

    // A county named like its city is saved directly; otherwise its townships are listed
    public void onCountySelected(County county) {
        // The region takes the county's code and name and this screen's city and province; the
        // county name doubles as the region's display name.
        AddedRegion region = new AddedRegion();
        region.code = county.code;
        String countyName = region.county = county.name;
        String cityName = region.city = city;
        region.province = province;
        region.name = countyName;
        // Objects.equals does not throw on null and treats two nulls as equal; e.g. county "A"
        // under city "A" is saved here, while county "B" under city "A" goes on to townships.
        if (Objects.equals(countyName, cityName)) {
            viewModel.saveRegion(region);
        } else {
            navigateToTownship(region);
        }
    }
}
