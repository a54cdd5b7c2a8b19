/*
 * Holds the region list for ExperienceActivity as LiveData and loads it off the caller's thread.
 * loadRegions queues a Task on the shared TaskManager, whose doWork lets AddedRegionRepository
 * publish into the LiveData. Each call queues one more load, and observers see every result.
 */
package com.smart.app.jijia.weather.experience.mode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import repository.AddedRegionRepository;

import java.util.List;

import app.task.Task;
import app.task.TaskManager;

public class ExperienceViewModel extends ViewModel {
    private final AddedRegionRepository repository = new AddedRegionRepository();
    private final MutableLiveData<List<AddedRegion>> regions = new MutableLiveData<>();
    private final TaskManager executor = TaskManager.getInstance();

    public LiveData<List<AddedRegion>> getRegions() {
        // Returned as LiveData, so only this class and the repository it hands the field to can
        // post values.
        return regions;
    }

    /**
     * The query runs on the shared TaskManager; the repository is handed the LiveData to publish
     * results into.
     */
    public void loadRegions() {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                repository.loadRegions(regions);
            }
        });
    }

}
