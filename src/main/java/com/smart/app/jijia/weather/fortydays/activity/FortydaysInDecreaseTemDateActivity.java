/*
 * Compares each forty-day entry from the launching intent with the next one and lists the later
 * day whenever the day temperature jumps by 3 degrees or more. Each such day becomes a mode 8 row,
 * followed by the plate ads for "w40_tem_indecrease_2". onCreate inflates the binding, reads the
 * list, and then initView builds the rows and hands them to a FortydaysModulesAdapter, so
 * readIntentData must run first. onDestroy gathers the same plate's ad IDs and passes them to
 * JJAdManager.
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
import com.smart.app.jijia.weather.databinding.ActivityInDecreaseTempBinding;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

public class FortydaysInDecreaseTemDateActivity extends BaseActivity {

    private ActivityInDecreaseTempBinding binding;

    /**
     * readIntentData overwrites this with the intent extra, which is null if the extra is absent,
     * and buildWeatherItems guards against both null and empty.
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
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter is attached before it has data, and its rows arrive later through setData.
        final BaseMultiItemAdapter adapter = new FortydaysModulesAdapter(this);
        adapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));


        List<Object> weatherDataList = buildWeatherItems(true); //生成内容
        // If no row or ad was built, the adapter never receives data.
        if (weatherDataList.size() > 0) { //有数据
            DebugLogUtil.logDebug("FortydaysInDecreaseTemDateActivity", "refreshView...weatherList.." + weatherDataList.size() + "..." + weatherDataList.get(0));
            adapter.setData(weatherDataList);
            binding.recyclerView.scrollToPosition(0);
        }
    }

    //检测板块广告并添加到列表末尾..plateAdId只能添加指定板块的广告
    private void addPlateAds(List<Object> weatherDataList, String plateId) {
        // With no plate config, or no forty-day list inside it, the change rows are shown without
        // ads.
        if (null == WeatherConfigModel.getInstance().getPlateAdConfig() || null == WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
            return;  //配置为空，放弃添加
        }

        // Every matching config entry appends one AdPlace after the change rows, in config order,
        // and each one renders as view type 6.
        for (PlateAdConfigBean.PlateAdCofig config : WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {  //遍历所有板块

            if (config.getPlateId().equals(plateId)) {  //找到配置对应的板块
                weatherDataList.add(new AdPlace(config.getAdId(), 2, plateId));  //将板块指定广告PlateAdId添加
            }
        }
    }

    private void readIntentData(@Nullable Intent param) {
        if (null != param) {

            // The unchecked cast assumes the extra is a list of Weather40DayBean.
            this.weatherList = (List<Weather40DayBean>) param.getSerializableExtra("fortyInDecreaseTempData");
        }
        DebugLogUtil.logDebug("FortydaysInDecreaseTemDateActivity", "mWeather40DayBeanList--" + weatherList);

    }

    // 生成内容数据
    private List<Object> buildWeatherItems(boolean refreshFlag) {

        List<Object> weatherDataList = new ArrayList<>();
        // Ads are appended only when the input list is non-empty. A list with no qualifying change
        // still shows its ads.
        if (null != weatherList && weatherList.size() > 0) {

            for (int i = 0; i < weatherList.size(); i++) {
                DebugLogUtil.logDebug("FortydaysInDecreaseTemDateActivity", "mWeather40DayBeanList.get(i).getDayTemperature()" + weatherList.get(i).getDayTemperature());
                Weather40DayBean temBean = weatherList.get(i);

                // Only neighbouring pairs are compared, so the last entry never acts as the
                // current day. The first entry can never become a row, because rows always show
                // the later day of the pair.
                Weather40DayBean nextTemBean = null;
                if (i < weatherList.size() - 1) { //下一天的温度
                    nextTemBean = weatherList.get(i + 1);
                }

                if (null != nextTemBean) {
                    // A positive value means the next day is warmer. For example, "20" then "24"
                    // gives 4, and "20" then "18" gives -2. Both strings must parse as integers.
                    int temDecrease = Integer.parseInt(nextTemBean.getDayTemperature())
                            - Integer.parseInt(temBean.getDayTemperature());

                    // Changes of 3 or more in either direction qualify, including exactly 3 or -3.
                    // So 4 becomes a row and -2 is skipped.
                    if (temDecrease >= 3 || temDecrease <= -3) {
                        WeatherViewState weatherViewState = new WeatherViewState();

                        // The row shows the later day of the pair. The signed difference is
                        // written onto that bean itself, so the entry held in weatherList is
                        // changed in place.
                        weatherViewState.setSelectedDay(weatherList.get(i+1));
                        weatherViewState.getSelectedDay().setTemperatureChange(temDecrease);

                        // Mode 8 makes the adapter create an InDecreaseTemViewHolder for this row.
                        weatherViewState.setMode(8);
                        weatherDataList.add(weatherViewState);
                    }
                }

            }

            addPlateAds(weatherDataList, "w40_tem_indecrease_2"); //添加板块广告
        }

        DebugLogUtil.logDebug("FortydaysInDecreaseTemDateActivity", "rebuiltNowData...weatherDataList..." + weatherDataList.size());

        return weatherDataList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        // setImportantForAutofill only exists from API 26. This value excludes the window and all
        // its descendants from autofill.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = ActivityInDecreaseTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentData(getIntent());
        initView();

        afterViewsReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ID list is rebuilt from config using the same plate ID as buildWeatherItems, so the
        // IDs passed on match the ads the list could contain.
        List<String> adIDList = new ArrayList<>();
        if (null != WeatherConfigModel.getInstance().getPlateAdConfig() && null != WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
            for (PlateAdConfigBean.PlateAdCofig ads : WeatherConfigModel.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                if (ads.getPlateId().equals("w40_tem_indecrease_2")) {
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
