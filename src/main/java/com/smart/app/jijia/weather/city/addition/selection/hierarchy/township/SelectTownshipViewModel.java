/*
 * Holds the township screen's state in three LiveData values: the township list, the save outcome
 * and an initial status. Each request runs its repository call as a Task on the shared
 * TaskManager, and the repository writes its result into the matching LiveData. Observers receive
 * each value once it is posted. A request with an empty county code, or a region that fails
 * validation, is answered at once without starting a task.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.regionutil.AreaRepository;
import app.task.Task;
import app.task.TaskManager;

import com.smart.app.jijia.weather.bean.AddedRegion;

import repository.AddedRegionRepository;

import java.util.ArrayList;
import java.util.List;

import area.Township;

public class SelectTownshipViewModel extends ViewModel {
    private final MutableLiveData<List<Township>> townships;
    private final MutableLiveData<Boolean> saveResult;
    private final MutableLiveData<Boolean> initResult;
    private final TaskManager taskExecutor;
    private final AreaRepository townshipRepository;
    private final AddedRegionRepository regionRepository;

    public SelectTownshipViewModel() {
        townships = new MutableLiveData<>();
        saveResult = new MutableLiveData<>();
        initResult = new MutableLiveData<>();
        taskExecutor = TaskManager.getInstance();
        townshipRepository = new AreaRepository();
        regionRepository = new AddedRegionRepository();
    }

    /**
     * A region is valid only when code, province, city, county and name are all non-empty.
     * TextUtils.isEmpty treats null as empty too.
     */
    private boolean isValidRegion(AddedRegion region) {
        if (TextUtils.isEmpty(region.code)) {
            return false;
        }
        if (TextUtils.isEmpty(region.province)) {
            return false;
        }
        if (TextUtils.isEmpty(region.city)) {
            return false;
        }
        if (TextUtils.isEmpty(region.county)) {
            return false;
        }

        return !TextUtils.isEmpty(region.name);
    }

    public void fetchInitialStatus() {
        taskExecutor.execute(new Task() {
            @Override
            protected void doWork() {
                regionRepository.checkSaved(initResult);
            }
        });
    }

    public LiveData<Boolean> getInitResult() {
        return initResult;
    }

    public void loadTownships(String countyCode) {
        if (TextUtils.isEmpty(countyCode)) {
            // postValue delivers the empty list on the main thread no matter which thread calls
            // this method.
            townships.postValue(new ArrayList<>());
            return;
        }

        taskExecutor.execute(new Task() {
            @Override
            protected void doWork() {
                townshipRepository.loadTownships(countyCode, townships);
            }
        });
    }

    public void saveRegion(final AddedRegion region) {
        if (!isValidRegion(region)) {
            // A rejected region reports false through the same LiveData as a real save, so the
            // activity shows the same failure toast.
            saveResult.postValue(false);
            return;
        }

        taskExecutor.execute(new Task() {
            @Override
            protected void doWork() {
                regionRepository.saveRegion(region, saveResult);
            }
        });
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public LiveData<List<Township>> getTownships() {
        return townships;
    }
}
