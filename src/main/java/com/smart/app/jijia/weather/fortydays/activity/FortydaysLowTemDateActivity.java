/*
 * Lists the forty-day entries from the launching intent whose day temperature is 0 or below,
 * followed by plate ads for "w40_tem_low_2". The rows use mode 7, the same row type as the
 * high-temperature screen. onCreate inflates the binding, reads the list into weatherList, and
 * then builds the rows and gives them to a FortydaysModulesAdapter, so the read must come before
 * initView. onDestroy looks up the same plate's ad IDs and passes them to JJAdManager.
 */
package com.smart.app.jijia.weather.fortydays.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.region.WeatherConfigModel;
import app.weather.state.WeatherViewState;
import bean.AdPlace;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.ActivityLowTempBinding;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

public class FortydaysLowTemDateActivity extends BaseActivity {

    private ActivityLowTempBinding binding ;

    /**
     * Becomes null if the intent has no "fortyLowTempData" extra, and buildWeatherItems checks for
     * that.
     */
    private List<Weather40DayBean> weatherList = new ArrayList<>();

    private void initView() {

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(layoutManager);

        // The adapter is attached empty and receives its rows through setData below.
        final BaseMultiItemAdapter adapter = new FortydaysModulesAdapter(this);
        adapter.setRecyclerView(binding.recyclerview);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));


        List<Object> weatherDataList = buildWeatherItems(true); //生成内容
        // An empty result leaves the adapter without data, so no rows appear.
        if (weatherDataList.size() > 0) { //有数据
            DebugLogUtil.logDebug("FortydaysLowTemDateActivity", "refreshView...weatherList.." + weatherDataList.size() + "..." + weatherDataList.get(0));
            adapter.setData(weatherDataList);
            binding.recyclerview.scrollToPosition(0);
        }
}

    //检测板块广告并添加到列表末尾..plateAdId只能添加指定板块的广告
    private void addPlateAds(List<Object> weatherDataList, String plateId) {
        // Missing plate config skips the ads, and the cold-day rows still show.
        if (null == WeatherConfigModel.getInstance().getPlateAdConfig() || null == WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
            return;  //配置为空，放弃添加
        }

        // Each config entry whose plate ID matches appends one ad row after the day rows. Entries
        // for other plates are ignored.
        for (PlateAdConfigBean.PlateAdCofig config : WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {  //遍历所有板块

            if (config.getPlateId().equals(plateId)) {  //找到配置对应的板块
                weatherDataList.add(new AdPlace(config.getAdId(), 2, plateId));  //将板块指定广告PlateAdId添加
            }
        }
    }

    private void readIntentData(@Nullable Intent param) {
        if (null != param) {

            // Unchecked cast: the extra is expected to be a list of Weather40DayBean.
            this.weatherList = (List<Weather40DayBean>) param.getSerializableExtra("fortyLowTempData");
        }
        DebugLogUtil.logDebug("FortydaysLowTemDateActivity", "mWeather40DayBeanList--" + weatherList);

    }

    // 生成内容数据
    private List<Object> buildWeatherItems(boolean refreshFlag) {

        List<Object> weatherDataList = new ArrayList<>();
        // Ads are appended only for a non-empty input list, even when no day is cold enough.
        if (null != weatherList && weatherList.size() > 0) {
            for (int i = 0; i < weatherList.size(); i++) {

                DebugLogUtil.logDebug("FortydaysLowTemDateActivity", "mWeather40DayBeanList.get(i).getDayTemperature()" + weatherList.get(i).getDayTemperature());

                // Zero counts as cold. "0" and "-5" become rows, while "1" does not. Each string
                // must parse as an integer.
                if (Integer.parseInt(weatherList.get(i).getDayTemperature()) <= 0) {
                    WeatherViewState weatherViewState = new WeatherViewState();
                    weatherViewState.setSelectedDay(weatherList.get(i));
                    // Mode 7 routes the row to HighTemViewHolder, the same holder the
                    // high-temperature list uses.
                    weatherViewState.setMode(7);
                    weatherDataList.add(weatherViewState);
                }
            }

            addPlateAds(weatherDataList, "w40_tem_low_2"); //添加板块广告
        }

        DebugLogUtil.logDebug("FortydaysLowTemDateActivity", "rebuiltNowData...weatherDataList..." + weatherDataList.size());

        return weatherDataList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        // Guarded because setImportantForAutofill was added in API 26. The flag keeps the window's
        // views out of autofill.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = ActivityLowTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentData(getIntent());
        initView();

        afterViewsReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Collects the IDs for plate "w40_tem_low_2", the same plate addPlateAds used, and passes
        // the list on even when it is empty.
        List<String> adIDList = new ArrayList<>();
        if (null != WeatherConfigModel.getInstance().getPlateAdConfig() && null != WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
            for (PlateAdConfigBean.PlateAdCofig ads : WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                if (ads.getPlateId().equals("w40_tem_low_2")) {
                    adIDList.add(ads.getAdId());
                }
            }

        }
        JJAdManager.getInstance().onDestroy(adIDList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void afterViewsReady() {
    }
}
