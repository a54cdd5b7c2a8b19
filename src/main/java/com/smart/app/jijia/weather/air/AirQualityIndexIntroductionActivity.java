/*
 * Lists the air-quality index bands in a vertical RecyclerView. onCreate binds the layout, and
 * initView installs the layout manager and an empty adapter. loadIntroductionItems then builds one
 * SpeechItem per band from four parallel resource arrays and hands the list to the adapter, so
 * initView has to run first.
 */
package com.smart.app.jijia.weather.air;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.AirActivityAqiIntrodcutionBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.weather.model.SpeechItem;

public class AirQualityIndexIntroductionActivity extends BaseActivity {
    private AirActivityAqiIntrodcutionBinding binding;
    private AirQualityIndexIntroductionsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        binding = DataBindingUtil.setContentView(this, R.layout.air_activity_aqi_introdcution);
        // Exposes this activity to expressions in the layout.
        binding.setActivity(this);

        initView();
        loadIntroductionItems();
    }

    private void loadIntroductionItems() {
        Resources resources = getResources();
        int[] aqiIntroductionColors = resources.getIntArray(R.array.aqi_introduction_colors);
        String[] aqiIntroductionRanges = resources.getStringArray(R.array.aqi_introduction_ranges);
        String[] aqiIntroductionReadableLevels = resources.getStringArray(R.array.aqi_introduction_readable_levels);
        String[] aqiIntroductionDetails = resources.getStringArray(R.array.aqi_introduction_details);
        List<SpeechItem> items = new ArrayList<>();
        // The colors array sets the row count. The ranges, readable levels and details arrays are
        // read at the same index and must be at least as long, or ArrayIndexOutOfBoundsException
        // is thrown. For example, six colors give six rows, with row i combining the four arrays
        // at index i.
        for (int i = 0; i < aqiIntroductionColors.length; ++i) {
            items.add(new SpeechItem(aqiIntroductionColors[i], aqiIntroductionRanges[i], aqiIntroductionReadableLevels[i], aqiIntroductionDetails[i]));
        }
        adapter.setItems(items);
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(AirQualityIndexIntroductionActivity.this));
        adapter = new AirQualityIndexIntroductionsAdapter();
        binding.recyclerView.setAdapter(adapter);
    }
}
