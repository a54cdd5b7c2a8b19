/*
 * Holds two LiveData slots for a region, one feeding the push subscription and one the launch
 * notification, and fills each on request by running the repository's loadRegion on the shared
 * TaskManager. Both sync methods use the same loader; only the target LiveData differs, so whoever
 * observes each slot decides what its region is used for. updatePushSubscription hands the token,
 * region key and flag to the loader only when both strings are non-empty.
 */
package com.smart.app.jijia.weather.mine;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.task.Task;
import app.task.TaskManager;
import app.weather.data.WeatherDataLoader;
import repository.AddedRegionRepository;

public class MineViewModel extends ViewModel {
    private final MutableLiveData<AddedRegion> pushRegion = new MutableLiveData<>();
    private final MutableLiveData<AddedRegion> launchRegion = new MutableLiveData<>();
    private final WeatherDataLoader pushRepository = new WeatherDataLoader();
    private final AddedRegionRepository regionLoader = new AddedRegionRepository();
    private final TaskManager taskExecutor = TaskManager.getInstance();

    public LiveData<AddedRegion> getPushRegion() {
        return pushRegion;
    }

    /**
     * Runs on TaskManager. loadRegion receives the LiveData to fill, so the result reaches
     * observers through pushRegion.
     */
    public void syncPushRegion() {
        taskExecutor.execute(new Task() {
            @Override
            protected void doWork() {
                regionLoader.loadRegion(pushRegion);
            }
        });
    }

    /**
     * Same work as syncPushRegion, but the result lands in launchRegion and so reaches only
     * launch-region observers.
     */
    public void syncLaunchRegion() {
        taskExecutor.execute(new Task() {
            @Override
            protected void doWork() {
                regionLoader.loadRegion(launchRegion);
            }
        });
    }

    public LiveData<AddedRegion> getLaunchRegion() {
        return launchRegion;
    }

    public void updatePushSubscription(String token, String key, boolean enable){
        // An empty or null token or key drops the call with no error and no retry.
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(key)) {
            pushRepository.bindUmengTokenWithPushFlag(token, key, enable);
        }
    }
}
