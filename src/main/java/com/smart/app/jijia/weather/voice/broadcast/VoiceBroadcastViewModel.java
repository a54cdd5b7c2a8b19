/*
 * Holds the voice page's playing flag and selected region outside the activity. loadRegion runs
 * the repository load on the task manager and passes it the region LiveData to fill. The playing
 * flag starts as false.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.task.Task;
import app.task.TaskManager;
import repository.AddedRegionRepository;

public class VoiceBroadcastViewModel extends ViewModel {
    private final MutableLiveData<Boolean> playingState = new MutableLiveData<>(false);
    private final MutableLiveData<AddedRegion> regionLiveData = new MutableLiveData<>();
    private final TaskManager taskRunner;
    private final AddedRegionRepository weatherLoader;

    public VoiceBroadcastViewModel() {
        taskRunner = TaskManager.getInstance();
        weatherLoader = new AddedRegionRepository();
    }

    public LiveData<Boolean> getPlayingState() {
        return playingState;
    }

    public void loadRegion(final String regionId) {
        taskRunner.execute(new Task() {
            @Override
            protected void doWork() {
                weatherLoader.loadRegion(regionId, regionLiveData);
            }
        });
    }

    public LiveData<AddedRegion> getRegionLiveData() {
        return regionLiveData;
    }

    public void setPlaying(boolean playing) {
        // postValue can be called from any thread; if it is posted several times before the main
        // thread runs, observers see only the latest value.
        playingState.postValue(playing);
    }
}
