/*
 * Holds the fifteen-day screen's shared state as LiveData and fills it through a
 * WeatherDataLoader; each load method hands the loader a region and the LiveData to fill.
 * setRegion publishes a region, which the forecast fragment turns into load calls. The day list
 * that comes back is matched against a chosen date by selectCityPosition, whose index drives the
 * pager. The flags and the chosen date are plain fields and cannot be observed.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.TimeUtils;

import java.util.List;

import app.weather.data.WeatherDataLoader;

import app.weather.model.AqiSummary;
import app.weather.model.BroadcastSlot;

import bean.Weather15DayBean;

public class MainViewModel extends ViewModel {
    private final MutableLiveData<AddedRegion> regionLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Weather15DayBean>> daysLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedPositionLiveData = new MutableLiveData<>();
    private final MutableLiveData<BroadcastSlot> detailLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<NowWeather.Hour24List>> hourlyLiveData = new MutableLiveData<>();
    private final MutableLiveData<AqiSummary> dailyLiveData = new MutableLiveData<>();
    private final MutableLiveData<NowWeather> nowWeatherLiveData = new MutableLiveData<>();

    private boolean initialized = false;
    private boolean ready = false;

    private final WeatherDataLoader repository;

    public MainViewModel() {
        repository = new WeatherDataLoader();
    }

    public void loadWeather(String title, String weatherRealmInJson) {
        // Both strings must be non-empty; otherwise the call is dropped without touching the
        // loader.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(weatherRealmInJson)) {
            repository.bindUmengToken(title, weatherRealmInJson);
        }
    }

    public void loadExtras(String title, String weekWeatherRealmInJson) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(weekWeatherRealmInJson)) {
            repository.bindUmengTokenAlways(title, weekWeatherRealmInJson);
        }
    }

    public LiveData<List<Weather15DayBean>> getDaysLiveData() {
        return daysLiveData;
    }

    public boolean isReady() {
        return ready;
    }

    public LiveData<NowWeather> getNowWeatherLiveData() {
        return nowWeatherLiveData;
    }

    public void loadDetail(AddedRegion region) {
        repository.loadAqiSummary(region, detailLiveData);
    }

    public void loadDays(AddedRegion region) {
        repository.loadLifeIndexes(region, daysLiveData);
    }

    public void loadHourly(AddedRegion region) {
        repository.loadHourForecast(region, hourlyLiveData);
    }

    public void loadNowWeather(AddedRegion region) {
        repository.loadNowWeather(region, nowWeatherLiveData);
    }

    private String selectedCity;

    // 选中与所选日期相同的下标，未设置时取今天，找不到则为0
    public void selectCityPosition(List<Weather15DayBean> days) {
        String selectCity = selectedCity;
        if (selectCity == null || selectCity.isEmpty()) {
            selectCity = TimeUtils.getToday();
        }

        // Example: with no jump tag set and today's date third in the list, index becomes 2; a
        // date not in the list, or an empty list, leaves 0.
        int index = 0;
        for (int i = 0; i < days.size(); i++) {
            if (selectCity.equals(days.get(i).getDate())) {
                index = i;
                break;
            }
        }
        // setValue must run on the main thread and notifies the position observers, such as the
        // fragment's selectTargetPosition.
        selectedPositionLiveData.setValue(index);
    }

    public LiveData<AddedRegion> getRegionLiveData() {
        return regionLiveData;
    }

    public void setHomePageHidden(boolean ready) {
        this.ready = ready;
    }

    public void setJumpTag(String selectedCity) {
        // Kept until replaced, so each later selectCityPosition call matches this date rather than
        // today.
        this.selectedCity = selectedCity;
    }

    public void setRegion(AddedRegion region) {
        DebugLogUtil.logInfo("MainViewModel", "setSelectedRegion()");
        // The same main-thread rule applies; every value, even a repeat of the same region,
        // notifies observers, and the fragment restarts its loads.
        regionLiveData.setValue(region);
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public LiveData<List<NowWeather.Hour24List>> getHourlyLiveData() {
        return hourlyLiveData;
    }

    public LiveData<Integer> getSelectedPositionLiveData() {
        return selectedPositionLiveData;
    }

    public LiveData<BroadcastSlot> getDetailLiveData() {
        return detailLiveData;
    }
}
