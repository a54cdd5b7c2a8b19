/*
 * Keeps saved regions in a database through a region DAO and an in-memory list, and fetches
 * weather for a chosen region from the network. Database work runs as TaskManager tasks that all
 * lock on the class object, the same lock LoadRegionsTask takes, so adding, saving and loading
 * never interleave. Adding a region loads every stored row, renumbers the order field `no`, sorts,
 * sets `position` to the list index and writes the whole list back in one transaction. Network
 * fetches subscribe on the io scheduler and deliver on the main thread, passing the response, or
 * null on error, to the callback.
 */
package app.region;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.homeweather.WeatherDbManager;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.callback.ParamRunnable;
import dao.DaoSession;
import app.network.ApiClient;
import app.regionutil.RegionUtils;
import api.ApiResponse;
import app.task.Task;
import app.task.TaskManager;
import bean.Weather15DayBean;

public class RegionAndWeatherModel {
    static final String logTag = "RegionAndWeatherModel";
    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object.
     */
    private static volatile RegionAndWeatherModel instance = null;
    /**
     * Static and shared by every caller; this class only adds, removes and returns entries and
     * calls none of them.
     */
    private static List<RegionListener> listeners = new ArrayList<>();
    /**
     * Filled on the main thread by ApplyLoadedRegions and handed out by fetchRegionList;
     * addNewRegion and saveRegion do not update it.
     */
    List<AddedRegion>    regions;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    Handler              mainHandler;
    private final DaoSession database;
    private AddedRegionDao regionDao;

    private RegionAndWeatherModel() {
        regions = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
        database = WeatherDbManager.getDaoSession();
        regionDao = database.getAddedRegionDao();
    }

    public static void addListener(RegionListener listener) {
        listeners.add(listener);
    }

    /**
     * Places a located region. An existing located region is dropped from the list and its row
     * deleted, and the new one takes that region's position as its order. With none, the new
     * region takes the lowest order and every other region moves up by one, e.g. orders 0,1 become
     * 1,2 with the new region at 0. Expects allRegions sorted and non-empty.
     */
    private void placeRegion(AddedRegion newRegion, List<AddedRegion> allRegions, AddedRegion locatedRegion) {
        if (locatedRegion != null) {
            allRegions.remove(locatedRegion);
            newRegion.no = locatedRegion.position;
            regionDao.delete(locatedRegion);
        } else {
            newRegion.no = allRegions.get(0).no;
            Iterator<AddedRegion> iterator = allRegions.iterator();

            while(iterator.hasNext()) {
                AddedRegion region = iterator.next();
                region.no++;
            }
        }

        allRegions.add(newRegion);
    }

    /**
     * Inserts a non-located region right after the located one, or at the front when there is
     * none. With a located region at 0 and others at 1 and 2, insertIndex is 1, the others become
     * 2 and 3, and the new region takes 1.
     */
    private void insertAndMerge(AddedRegion newRegion, List<AddedRegion> allRegions, AddedRegion locatedRegion) {
        int insertIndex = 0;
        if (locatedRegion != null) {
            insertIndex = locatedRegion.no + 1;
        } else {
            insertIndex = allRegions.get(0).no;
        }

        // A stored non-located region matching the new one lends it its id, so the later
        // insert-or-replace overwrites that row instead of adding a second; the old entry is then
        // dropped from the list. If several match, the last one wins.
        AddedRegion duplicateRegion = null;
        Iterator region = allRegions.iterator();

        while(region.hasNext()) {
            AddedRegion region1 = (AddedRegion)region.next();
            if (!region1.isLocated() && RegionUtils.isSameRegion(region1, newRegion)) {
                newRegion.setId(region1.getId());
                duplicateRegion = region1;
            }
        }

        // remove(null) leaves the list unchanged when no duplicate was found.
        allRegions.remove(duplicateRegion);
        region = allRegions.iterator();

        // Only non-located regions shift, so the located region keeps its order; a gap left by a
        // removed duplicate stays in `no` but not in `position`.
        while(region.hasNext()) {
            AddedRegion region1 = (AddedRegion)region.next();
            if (!region1.isLocated()) {
                region1.no++;
            }
        }

        newRegion.no = insertIndex;
        allRegions.add(newRegion);
    }

    /**
     * Used when the table is empty: the region gets order 0 and is the only entry.
     */
    private List<AddedRegion> addFirstRegion(AddedRegion region, List<AddedRegion> allRegions) {
        region.no = 0;
        allRegions.add(region);
        return allRegions;
    }

    /**
     * Sorting first lets findLocatedRegion and get(0) see the lowest order; sorting again puts the
     * new region in place before each entry's position is set to its index, 0 to n-1.
     */
    private List<AddedRegion> rebuildRegionList(AddedRegion newRegion, List<AddedRegion> allRegions) {
        sortByOrder(allRegions);
        DebugLogUtil.logDebug(logTag, "rebuildAddedRegionToList... " + allRegions);
        AddedRegion locatedRegion = findLocatedRegion(allRegions);
        if (newRegion.isLocated()) {
            placeRegion(newRegion, allRegions, locatedRegion);
        } else {
            insertAndMerge(newRegion, allRegions, locatedRegion);
        }

        sortByOrder(allRegions);

        for(int i = 0; i < allRegions.size(); ++i) {
            AddedRegion region = allRegions.get(i);
            region.position = i;
        }

        return allRegions;
    }

    public static List<RegionListener> getListeners() {
        return listeners;
    }

    public static RegionAndWeatherModel getInstance() {
        if (instance == null) {
            synchronized(RegionAndWeatherModel.class) {
                if (instance == null) {
                    instance = new RegionAndWeatherModel();
                }
            }
        }

        return instance;
    }

    /**
     * Writes every region in one transaction, inserting new rows and replacing those whose id
     * exists, so the renumbered orders of all rows are saved together.
     */
    private void persistRegions(List<AddedRegion> allRegions) {
        DebugLogUtil.logDebug(logTag, "insertRegionData..." + allRegions);
        regionDao.insertOrReplaceInTx(allRegions);
    }

    /**
     * Returns the first located region in list order, or null when none is located or the list is
     * empty.
     */
    private AddedRegion findLocatedRegion(List<AddedRegion> allRegions) {
        Iterator iterator = allRegions.iterator();

        AddedRegion region;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            region = (AddedRegion)iterator.next();
        } while(!region.isLocated());

        return region;
    }

    /**
     * Reads every stored row straight from the DAO, unsorted; callers sort by order themselves.
     */
    final List<AddedRegion> loadRegions() {
        return this.regionDao.loadAll();
    }

    /**
     * An empty table skips renumbering, since placeRegion and insertAndMerge read
     * allRegions.get(0).
     */
    private List<AddedRegion> buildRegionList(AddedRegion newRegion) {
        List<AddedRegion> allRegions = loadRegions();
        return allRegions.isEmpty() ? addFirstRegion(newRegion, allRegions) : rebuildRegionList(newRegion, allRegions);
    }

    public static void removeListener(RegionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ascending by `no`; Collections.sort is stable, so equal orders keep their load order.
     */
    final void sortByOrder(List<AddedRegion> regions) {
        Collections.sort(regions, new Comparator<AddedRegion>() {
            public int compare(AddedRegion o1, AddedRegion o2) {
                return o1.no - o2.no;
            }
        });
    }

    /**
     * Writes one region without renumbering the others; the callback receives the same region and
     * runs inside the lock within the task.
     */
    public void saveRegion(final AddedRegion region, final ParamRunnable<AddedRegion> callback) {
        TaskManager.getInstance().execute(new Task() {
            @Override
            protected void doWork() {
                synchronized (RegionAndWeatherModel.class) {
                    regionDao.insertOrReplace(region);
                    if (callback != null) {
                        ParamRunnable.runWith(callback, region);
                    }
                }
            }
        });
    }

    /**
     * Builds the renumbered list and persists it under the class lock, then calls back with null
     * from within the task rather than through mainHandler.
     */
    public void addNewRegion(final AddedRegion region, final ParamRunnable callback) {
        DebugLogUtil.logDebug(logTag, "HomeFragemnt..addNewRegion." + region);
        TaskManager.getInstance().execute(new Task() {
            @Override
            protected void doWork() {
                synchronized (RegionAndWeatherModel.class) {
                    DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "addRegion... ");
                    List<AddedRegion> allRegions = buildRegionList(region);
                    persistRegions(allRegions);
                    if (callback != null) {
                        ParamRunnable.runWith(callback, null);
                    }
                }
            }
        });
    }

    public void clearRegions() {
        regions.clear();
    }

    /**
     * Loads from the database when forced, when the cache is empty, or when no callback is given,
     * in which case the load only refreshes the cache; otherwise the cached list goes to the
     * callback at once on the calling thread.
     */
    public void fetchRegionList(ParamRunnable<List<AddedRegion>> callback, boolean force) {
        if (force || regions.size() <= 0 || callback == null) {
            DebugLogUtil.logDebug(logTag, "getAddedRegionList...fromdb ");
            TaskManager.getInstance().execute(new LoadRegionsTask(this, callback));
        } else {
            ParamRunnable.runWith(callback, regions);
        }
    }

    /**
     * The current time in milliseconds is sent as a string with the region's name and code. The
     * callback runs on the main thread with the response, or with null on error; completion
     * without a value does not call it.
     */
    public void fetch15DayForecast(final AddedRegion selectedRegion, final ParamRunnable<ApiResponse<List<Weather15DayBean>>> callback) {
        long timeStamp = System.currentTimeMillis();
        ApiClient.getWeatherService().get15DayWeather(String.valueOf(timeStamp), selectedRegion.name, selectedRegion.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<Weather15DayBean>>>() {
            public void onSubscribe(Disposable d) {
                DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegion15DayWeather onSubscribe:");
            }

            public void onNext(ApiResponse<List<Weather15DayBean>> response) {
                DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegion15DayWeather onNext:" + response);
                if (callback != null) {
                    ParamRunnable.runWith(callback, response);
                }
            }

            public void onError(Throwable e) {
                DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegion15DayWeather onError:");
                if (DebugLogUtil.isDebugEnabled()) {
                    Log.d(RegionAndWeatherModel.logTag, "getSelectedRegion15DayWeather onError: ", e);
                }

                if (callback != null) {
                    ParamRunnable.runWith(callback, null);
                }

            }

            public void onComplete() {
            }
        });
    }

    /**
     * Same flow as fetch15DayForecast, but against the 40-day endpoint.
     */
    public void fetch40DayForecast(final AddedRegion selectedRegion, final ParamRunnable<ApiResponse<List<Weather40DayBean>>> callback) {
        long timeStamp = System.currentTimeMillis();
        ApiClient.getWeatherService().get40DayWeather(String.valueOf(timeStamp), selectedRegion.name, selectedRegion.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<Weather40DayBean>>>() {
            public void onSubscribe(Disposable d) {
                DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegion40DayWeather onSubscribe:");
            }

            public void onNext(ApiResponse<List<Weather40DayBean>> response) {
                DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegion40DayWeather onNext:" + response);
                if (callback != null) {
                    ParamRunnable.runWith(callback, response);
                }

            }

            public void onError(Throwable e) {
                DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegion40DayWeather onError:");
                if (DebugLogUtil.isDebugEnabled()) {
                    Log.d(RegionAndWeatherModel.logTag, "getSelectedRegion40DayWeather onError: ", e);
                }

                if (callback != null) {
                    ParamRunnable.runWith(callback, null);
                }

            }

            public void onComplete() {
            }
        });
    }

    /**
     * A request needs the configured secret: with no config or an empty secret, the remote config
     * is fetched and the request is issued from its callback.
     */
    public void fetchNowWeather(final AddedRegion selectedRegion, final ParamRunnable<ApiResponse<NowWeather>> callback) {
        // Taken once before any config fetch, so a delayed request still sends the time of this
        // call.
        final long timestamp = System.currentTimeMillis();
        if (WeatherConfigModel.getInstance().getConfig() == null || TextUtils.isEmpty(WeatherConfigModel.getInstance().getConfig().secret)) {
            DebugLogUtil.logDebug(logTag, "getSelectedRegionWeather...secret is null");
            // Without a secret the remote config is fetched first, then the request is made.
            WeatherConfigModel.getInstance().fetchRemoteConfig(new ParamRunnable() {
                @Override
                public void call(@Nullable Object object) {
                    // The config callback also runs when the config fetch fails, so the weather
                    // request is still attempted; if the config response carries no data the
                    // callback is not called and no request is made.
                    ApiClient.getWeatherService().getNowWeather(String.valueOf(timestamp), selectedRegion.name, selectedRegion.code, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ApiResponse<NowWeather>>() {
                        public void onSubscribe(Disposable d) {
                        }

                        public void onNext(ApiResponse<NowWeather> response) {
                            DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegionWeather onNext:" + response);
                            if (callback != null) {
                                ParamRunnable.runWith(callback, response);
                            }
                        }

                        public void onError(Throwable e) {
                            DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegionWeather onError:");
                            if (DebugLogUtil.isDebugEnabled()) {
                                Log.d(RegionAndWeatherModel.logTag, "getSelectedRegionWeather onError: ", e);
                            }

                            if (callback != null) {
                                ParamRunnable.runWith(callback, null);
                            }
                        }

                        public void onComplete() {
                        }
                    });
                }
            });
        } else {
            // Secret already present: requests at once with the same handling as the branch above.
            ApiClient.getWeatherService().getNowWeather(String.valueOf(timestamp), selectedRegion.name, selectedRegion.code, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<NowWeather>>() {
                public void onSubscribe(Disposable d) {
                }

                public void onNext(ApiResponse<NowWeather> response) {
                    DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegionWeather onNext:" + response);
                    if (callback != null) {
                        ParamRunnable.runWith(callback, response);
                    }

                }

                public void onError(Throwable e) {
                    DebugLogUtil.logDebug(RegionAndWeatherModel.logTag, "getSelectedRegionWeather onError:");
                    if (DebugLogUtil.isDebugEnabled()) {
                        Log.d(RegionAndWeatherModel.logTag, "getSelectedRegionWeather onError: ", e);
                    }

                    if (callback != null) {
                        ParamRunnable.runWith(callback, null);
                    }

                }

                public void onComplete() {
                }
            });
        }

    }
}
