/*
 * Keeps the city list and the edit-mode flag as LiveData for the management screen. Every write to
 * the repository, whether a save or a delete, is followed in the same task by loadRegions into
 * regionsLiveData, so observers always receive the stored list after a change.
 */
package com.smart.app.jijia.weather.city.management;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import repository.AddedRegionRepository;

import java.util.List;

import app.task.Task;
import app.task.TaskManager;

/**
 * Holds the city list and the edit-mode flag. Repository calls run on TaskManager, off the
 * calling thread.
 */
public class ManageCitiesViewModel extends ViewModel {
    private final MutableLiveData<List<AddedRegion>> regionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> editModeLiveData = new MutableLiveData<>();
    private final AddedRegionRepository repository = new AddedRegionRepository();
    private final TaskManager executor = TaskManager.getInstance();

    public void toggleEditMode() {
        // A null value counts as false, so the first toggle switches edit mode on, and setValue
        // requires that this runs on the main thread.
        boolean isInEdit = Boolean.TRUE.equals(editModeLiveData.getValue());
        editModeLiveData.setValue(!isInEdit);
    }

    public LiveData<Boolean> getEditMode() {
        return editModeLiveData;
    }

    public LiveData<List<AddedRegion>> getRegions() {
        return regionsLiveData;
    }

    public void saveRegionOrder(List<AddedRegion> regions) {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                // The task reads the list only when it runs, so an in-place reorder made before
                // then is included in the save.
                repository.saveRegions(regions);
                repository.loadRegions(regionsLiveData);
            }
        });
    }

    public void loadRegions() {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                // The repository fills the LiveData itself, since it receives regionsLiveData as
                // an argument.
                repository.loadRegions(regionsLiveData);
            }
        });
    }

    public void deleteRegion(AddedRegion addedRegion) {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                repository.deleteRegion(addedRegion);
                repository.loadRegions(regionsLiveData);
            }
        });
    }
}
