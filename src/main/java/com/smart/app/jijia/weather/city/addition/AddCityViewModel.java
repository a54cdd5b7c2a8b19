/*
 * Holds one LiveData stream for each kind of result the add-city page shows. Each load, locate or
 * add method queues a Task whose doWork passes the matching MutableLiveData to a repository or
 * helper to fill. The getters expose these streams read-only. Calling a method again queues
 * another task and does not cancel the earlier one.
 */
package com.smart.app.jijia.weather.city.addition;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import repository.AddedRegionRepository;

import java.util.List;

import app.location.IpRegionHelper;

import app.task.Task;
import app.task.TaskManager;

import app.regionutil.Area;
import app.regionutil.AreaRepository;
import app.regionutil.Province;

/**
 * Each operation runs as a Task on the shared TaskManager. The repositories post results into the
 * LiveData they are given, and the activity observes it. The state is kept across configuration
 * changes.
 */
public class AddCityViewModel extends ViewModel {
    /**
     * Kept private and mutable; the getters return them only as LiveData, so the activity can
     * observe but not post.
     */
    private final MutableLiveData<List<Province>> provincesLiveData = new MutableLiveData<>();
    private final MutableLiveData<AddedRegion> locatedRegionLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Area>> searchResultsLiveData = new MutableLiveData<>();
    private final MutableLiveData<AddedRegion> currentRegionLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AddedRegion>> addedRegionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> addResultLiveData = new MutableLiveData<>();

    /**
     * The repositories and helper are made once per ViewModel, while the executor is the
     * process-wide TaskManager instance.
     */
    private final AreaRepository cityDataSource;
    private final IpRegionHelper locationService;

    private final AddedRegionRepository regionRepository;

    private final TaskManager executor;

    public AddCityViewModel() {
        cityDataSource = new AreaRepository();
        locationService = new IpRegionHelper();
        regionRepository = new AddedRegionRepository();
        executor = TaskManager.getInstance();
    }

    public LiveData<List<AddedRegion>> getAddedRegions() {
        return addedRegionsLiveData;
    }

    public void locateCity() {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                // The IP-based region goes to currentRegion, which the activity handles in
                // onLocated.
                locationService.loadIpRegion(currentRegionLiveData);
            }
        });
    }

    public LiveData<AddedRegion> getCurrentRegion() {
        return currentRegionLiveData;
    }

    /**
     * 查询区县信息
     */
    public LiveData<AddedRegion> getLocatedRegion() {
        return locatedRegionLiveData;
    }

    public LiveData<List<Province>> getProvinces() {
        return provincesLiveData;
    }

    public void locateCityByName(String countyName) {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                // The county-name lookup fills locatedRegion, which the activity handles in
                // onCityFound.
                cityDataSource.loadRegionByCounty(countyName, locatedRegionLiveData);
            }
        });
    }

    public void loadAddedRegions() {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                // The saved regions go to addedRegions; the activity uses the first one's city as
                // the suggestion scope.
                regionRepository.loadRegions(addedRegionsLiveData);
            }
        });
    }

    public void loadProvinces() {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                cityDataSource.loadProvinces(provincesLiveData);
            }
        });
    }

    /**
     * 保存地区
     */
    public void addRegion(AddedRegion region) {
        executor.execute(new Task() {
            @Override
            protected void doWork() {
                // The save result is posted as a Boolean to addResult, and the activity goes home
                // only on true.
                regionRepository.saveRegion(region, addResultLiveData);
            }
        });
    }

    /**
     * 地区被添加成为标志地区后跳转主页
     */
    public LiveData<Boolean> getAddResult() {
        return addResultLiveData;
    }

    /**
     * 搜索 地区信息
     */
    public LiveData<List<Area>> getSearchResults() {
        return searchResultsLiveData;
    }
}
