/*
 * The view model builds its own AreaRepository and hands it the mutable holder itself, so cities
 * reach the screen only through what the repository puts into that holder.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.regionutil.AreaRepository;
import app.regionutil.City;
import app.task.Task;
import app.task.TaskManager;

/**
 * Loads one province's cities on the TaskManager and exposes them as LiveData.
 */
public class SelectCityViewModel extends ViewModel {
    private final MutableLiveData<List<City>> cities = new MutableLiveData<>();
    private final AreaRepository repository;

    public SelectCityViewModel() {
        repository = new AreaRepository();
    }

    /**
     * Exposed as read-only LiveData so the activity can observe but not write the list.
     */
    public LiveData<List<City>> getCities() {
        return cities;
    }

    public void loadCities(String province) {
        TaskManager.getInstance().execute(new Task() {
            @Override
            protected void doWork() {
                repository.loadCities(province, cities);
            }
        });
    }
}
