/*
 * Shows the air quality of one region whose id arrives in the launching intent. onCreate sets up
 * the binding and the ViewModel, subscribes to the ViewModel's region and air LiveData, and then
 * asks for the region. When the region arrives, its observer binds it and asks the ViewModel to
 * compute the air summary. The air update then fills the page binding and the detail and dashboard
 * views. Plate ads for up to three containers are requested on the first onResume only, guarded by
 * a flag.
 */
package com.smart.app.jijia.weather.air;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.AirActivityAirQualityBinding;
import com.smart.app.jijia.weather.utils.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

import analytics.EventReporter;

import app.region.WeatherConfigModel;

import app.weather.model.AqiSummary;

import adconfig.AdRequestConfig;

/**
 * 空气总界面
 */
public class AirQualityActivity extends BaseActivity {
    private AirQualityViewModel viewModel;
    private AirActivityAirQualityBinding binding;
    private CommonLoadingAdHelper loadingAdHelper;
    /**
     * Set again in onCreate and cleared after the first onResume, so plate ads load once per
     * activity instance, not each time the screen returns to the foreground.
     */
    private boolean adLoadPending = true;

    /**
     * One summary feeds three bindings: the page header, the pollutant detail grid and the
     * dashboard gauge.
     */
    private void updateAirInfo(AqiSummary value) {
        binding.setAirQualityInfo(value);
        binding.airdAirDetail.setAirDetail(value);
        binding.airdAirQuality.setAir(value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        loadingAdHelper = new CommonLoadingAdHelper(AirQualityActivity.this);
        binding = DataBindingUtil.setContentView(AirQualityActivity.this, R.layout.air_activity_air_quality);
        adLoadPending = true;
        binding.setActivity(AirQualityActivity.this);
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change, while onCreate still runs loadAirRegion again.
        viewModel = new ViewModelProvider(AirQualityActivity.this).get(AirQualityViewModel.class);
        // Observers are attached before the region load starts, and both use this activity as
        // lifecycle owner, so values reach them only while the activity is at least started.
        observeViewModel();
        loadAirRegion();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.logDebug("AirQualityActivity", "onResume");
        if (adLoadPending) {
            loadPlateAds();
            adLoadPending = false;
        }
    }

    /**
     * Reached from the layout through the activity set on the binding; it logs a click event
     * before opening the index introduction screen.
     */
    public void openIntroduction() {
        EventReporter.onEvent("model_click", DataMap.create()
                .put("page", "airquality")
                .put("sence", "aqi"));
        Intent intent = new Intent(AirQualityActivity.this, AirQualityIndexIntroductionActivity.class);
        startActivity(intent);
    }

    public void observeViewModel() {
        viewModel.getRegionData().observe(AirQualityActivity.this, value -> {
            // A null region shows a short toast and reports an event, and no air computation
            // starts; a non-null region is bound and its air summary later arrives through the
            // airData observer.
            if (value == null) {
                EventReporter.onEvent("weather exception");
                Toast.makeText(AirQualityActivity.this, "\u672a\u83b7\u53d6\u5230\u5929\u6c14\u60c5\u51b5\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
            } else {
                binding.setRegion(value);
                viewModel.calculateAir(value);
            }
        });

        viewModel.getAirData().observe(AirQualityActivity.this, value -> updateAirInfo(value));
    }

    private void loadAirRegion() {
        // A missing extra gives -1 and nothing is loaded, so the page stays unbound; for example
        // an extra of 1024 leads to loadRegion("1024").
        long regionId = getIntent().getLongExtra("airRegionId", -1L);
        if (regionId != -1) viewModel.loadRegion(String.valueOf(regionId));
    }

    private void loadPlateAd(String adId, ViewGroup adContainer, String plateId) {
        // A null or empty ad id skips this slot, leaving its container untouched.
        if (TextUtils.isEmpty(adId)) return;
        AdRequestConfig requestConfig = new AdRequestConfig(adId, plateId);
        loadingAdHelper.showLoadingAd(adContainer, requestConfig, View.GONE);
    }

    /**
     * Plate ids map to containers: aqi_p1 to aqiAdContainer, aqi_p2 to airAdContainer, aqi_p3 to
     * suggestAdContainer. Any other id is ignored, and repeated entries for one id each load into
     * the same container.
     */
    private void loadPlateAds() {
        WeatherConfigModel configModel = WeatherConfigModel.getInstance();
        // Without a plate ad configuration, no ads are requested at all.
        if (configModel.getPlateAdConfig() == null) return;
        List<PlateAdConfigBean.PlateAdCofig> plateAdCofigList = configModel.getPlateAdConfig().getAqiPlateAdCofigList();
        DebugLogUtil.logDebug("AirQualityActivity", "loadPlateAdIfNeed" + plateAdCofigList);
        if (plateAdCofigList.isEmpty()) return;
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig : plateAdCofigList) {
            if (plateAdCofig.getPlateId().equals("aqi_p1")) {
                loadPlateAd(plateAdCofig.adId, binding.aqiAdContainer, plateAdCofig.getPlateId());
            } else if (plateAdCofig.getPlateId().equals("aqi_p2")) {
                loadPlateAd(plateAdCofig.adId, binding.airAdContainer, plateAdCofig.getPlateId());
            } else if (plateAdCofig.getPlateId().equals("aqi_p3")) {
                loadPlateAd(plateAdCofig.adId, binding.suggestAdContainer, plateAdCofig.getPlateId());
            }
        }
    }


}
