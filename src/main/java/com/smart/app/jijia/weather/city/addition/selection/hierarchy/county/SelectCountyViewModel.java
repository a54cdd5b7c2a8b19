/*
 * The three MutableLiveData holders are passed into the repositories, which set each outcome,
 * while the activity sees them only as LiveData. checkSaved writes saveResult and saveRegion
 * writes regionResult. The activity treats regionResult as the trigger and reads saveResult at
 * that moment, so the checkSaved value counts only if that task has already posted.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import repository.AddedRegionRepository;

import java.util.List;

import app.regionutil.AreaRepository;
import app.regionutil.County;
import app.task.Task;
import app.task.TaskManager;

/**
 * Loads a city's counties, checks for a saved region and saves a chosen county, each as a task on
 * the shared TaskManager.
 */
public class SelectCountyViewModel extends ViewModel {
    private final MutableLiveData<List<County>> counties = new MutableLiveData<>();
    /**
     * Outcome of checkSaved; null until the region store posts into it.
     */
    private final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    /**
     * Outcome of saveRegion; the activity observes it to either navigate or show a failure toast.
     */
    private final MutableLiveData<Boolean> regionResult = new MutableLiveData<>();
    private final AreaRepository repository;
    private final AddedRegionRepository regionStore;
    /**
     * The shared TaskManager instance, fetched once in the constructor; the load, the check and
     * the save all run through it.
     */
    private final TaskManager executor;

    public SelectCountyViewModel() {
        repository = new AreaRepository();
        regionStore = new AddedRegionRepository();
        executor = TaskManager.getInstance();
    }

    public void checkSaved() {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                regionStore.checkSaved(saveResult);
            }
        });
    }

    public LiveData<List<County>> getCounties() {
        return counties;
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public void loadCounties(String province, String city) {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                repository.loadCounties(province, city, counties);
            }
        });
    }

    public void saveRegion(AddedRegion region) {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                regionStore.saveRegion(region, regionResult);
            }
        });
    }

    public LiveData<Boolean> getRegionResult() {
        return regionResult;
    }

}
