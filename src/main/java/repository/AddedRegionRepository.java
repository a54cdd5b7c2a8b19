package repository;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import java.util.ArrayList;
import java.util.List;

import app.callback.ParamRunnable;
import app.region.RegionAndWeatherModel;
import app.region.RegionListener;

/**
 * The saved regions (ADDED_REGION of weatherdata.db) for the view models. Called on the task
 * thread, so results go out through postValue; RegionListeners hear of changes on the main thread.
 */
public class AddedRegionRepository {

    private final AddedRegionDao dao = WeatherDbManager.getDaoSession().getAddedRegionDao();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private List<AddedRegion> query() {
        synchronized (RegionAndWeatherModel.class) {
            return dao.queryBuilder().orderAsc(AddedRegionDao.Properties.No).list();
        }
    }

    /** Posts the saved regions in their order, an empty list when there are none. */
    public void loadRegions(MutableLiveData<List<AddedRegion>> data) {
        data.postValue(new ArrayList<>(query()));
    }

    /** Posts the first saved region (the one the launch notification and push use), or null. */
    public void loadRegion(MutableLiveData<AddedRegion> data) {
        List<AddedRegion> regions = query();
        data.postValue(regions.isEmpty() ? null : regions.get(0));
    }

    /** Posts the region with this id, or null. */
    public void loadRegion(String regionId, MutableLiveData<AddedRegion> data) {
        AddedRegion found = null;
        for (AddedRegion region : query()) {
            if (String.valueOf(region.getRegionId()).equals(regionId)) {
                found = region;
            }
        }
        data.postValue(found);
    }

    /** Posts whether a region was saved already. */
    public void checkSaved(MutableLiveData<Boolean> data) {
        data.postValue(!query().isEmpty());
    }

    /**
     * Adds the region in its place in the list (RegionAndWeatherModel.addNewRegion), then posts
     * true and tells the listeners. A region without an area code has no weather: false.
     */
    public void saveRegion(AddedRegion region, MutableLiveData<Boolean> result) {
        if (region == null || TextUtils.isEmpty(region.code)) {
            result.postValue(false);
            return;
        }
        RegionAndWeatherModel.getInstance().addNewRegion(region, new ParamRunnable<Object>() {
            @Override
            public void call(@Nullable Object value) {
                result.postValue(true);
                mainHandler.post(() -> {
                    for (RegionListener listener : new ArrayList<>(RegionAndWeatherModel.getListeners())) {
                        listener.onRegionAdded(region);
                    }
                });
            }
        });
    }

    /** Saves the order of the list: no and position become the list index. */
    public void saveRegions(List<AddedRegion> regions) {
        for (int i = 0; i < regions.size(); i++) {
            regions.get(i).no = i;
            regions.get(i).position = i;
        }
        synchronized (RegionAndWeatherModel.class) {
            dao.insertOrReplaceInTx(regions);
        }
        notifyRefreshed();
    }

    public void deleteRegion(AddedRegion region) {
        synchronized (RegionAndWeatherModel.class) {
            dao.delete(region);
        }
        notifyRefreshed();
    }

    private void notifyRefreshed() {
        RegionAndWeatherModel.getInstance().clearRegions();
        mainHandler.post(() -> {
            for (RegionListener listener : new ArrayList<>(RegionAndWeatherModel.getListeners())) {
                listener.onRefreshed();
            }
        });
    }
}
