/*
 * Runs forecast loads on the TaskManager instead of the caller's thread and publishes both cached
 * and network results through one MutableResult. That result is exposed as read-only LiveData,
 * which the fragment observes.
 */
package com.smart.app.jijia.weather.days.forty;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import api.ApiResponse;

import java.util.List;

import app.weather.repository.DailyWeatherRepository;
import app.task.Task;
import app.task.TaskManager;

public class FortyDaysForecastViewModel extends ViewModel {
    /**
     * Shared by both loads, so the observer handles cached and fresh data on the same path.
     */
    private final MutableResult<ApiResponse<List<Weather40DayBean>>> forecastResult = new MutableResult<>();

    private final TaskManager scheduler = TaskManager.getInstance();

    private final DailyWeatherRepository repository = new DailyWeatherRepository();

    public void fetchForecast(AddedRegion region) {
        // Runs on TaskManager rather than on the caller's thread. The repository delivers the
        // result through forecastResult.
        scheduler.execute(new Task() {
            @Override
            protected void doWork() {
                repository.fetchWeather(region, forecastResult);
            }
        });
    }

    /**
     * Same flow as fetchForecast, but the repository reads local storage instead of the network.
     */
    public void loadCachedForecast(AddedRegion region) {
        scheduler.execute(new Task() {
            @Override
            protected void doWork() {
                repository.loadFromLocal(region, forecastResult);
            }
        });
    }

    public LiveData<ApiResponse<List<Weather40DayBean>>> getForecastResult() {
        return forecastResult;
    }
}
