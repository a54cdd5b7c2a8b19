/*
 * Holds the air page's region and air summary as LiveData for the activity to observe. loadRegion
 * runs the region lookup as a Task on the shared TaskManager, and the loader writes into
 * regionData. The activity reacts to a region by calling calculateAir, which gives the loader both
 * the region and airData to fill.
 */
package com.smart.app.jijia.weather.air;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.task.Task;
import app.task.TaskManager;
import app.weather.data.WeatherDataLoader;
import app.weather.model.AqiSummary;

import repository.AddedRegionRepository;

/**
 * 空气质量页ViewModel
 */
public class AirQualityViewModel extends ViewModel {
    /**
     * Obtained from TaskManager.getInstance(), so tasks share that executor with the rest of the
     * app.
     */
    private final TaskManager taskExecutor;
    private final MutableLiveData<AddedRegion> regionData = new MutableLiveData<>();
    private final MutableLiveData<AqiSummary> airData = new MutableLiveData<>();
    private final AddedRegionRepository regionLoader = new AddedRegionRepository();
    private final WeatherDataLoader airCalculator = new WeatherDataLoader();

    public AirQualityViewModel() {
        taskExecutor = TaskManager.getInstance();
    }

    /**
     * Returned as read-only LiveData so only this ViewModel can post values.
     */
    public LiveData<AddedRegion> getRegionData() {
        return regionData;
    }

    public LiveData<AqiSummary> getAirData() {
        return airData;
    }

    /**
     * The loader receives airData itself and writes the computed AqiSummary into it; this method
     * returns nothing.
     */
    public void calculateAir(AddedRegion result) {
        airCalculator.loadAqi(result, airData);
    }

    /**
     * The lookup runs as a Task on the shared TaskManager. The loader writes the result, possibly
     * null, into regionData, and the activity handles the null case.
     */
    public void loadRegion(String regionId) {
        taskExecutor.execute(new Task() {
            @Override
            protected void doWork() {
                regionLoader.loadRegion(regionId, regionData);
            }
        });
    }
}
