/*
 * Shows the weather for one region held in the fragment arguments. Cached JSON in the region is
 * decoded and shown first. Then the current weather and the 15-day forecast are fetched one after
 * the other, stored back into the region as JSON and saved, and turned into a list of module
 * items, with optional ads, that fill the recycler or an error page. When a located region is more
 * than five minutes old on resume, the device location may be requested first. A failed location
 * falls back either to the activity-scoped AddCityViewModel, whose result is accepted only while
 * the locating flag is set, or to a direct weather load. Results and location events are reported
 * to the host through Listener.
 */
package com.smart.app.jijia.weather.homeweather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.city.addition.AddCityViewModel;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.FragmentCurrenweatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.adapter.HomeWeatherModulesAdapter;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.permission.PermissionHelper;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.umeng.message.PushAgent;

import app.callback.ParamRunnable;
import app.callback.PrefsUtil;
import app.location.GlobalFlag;
import app.location.LocationHelper;
import app.location.LocationMethodHelper;
import app.region.RegionAndWeatherModel;
import app.region.WeatherConfigModel;
import app.regionutil.RegionUtils;
import analytics.EventReporter;
import bean.AdPlace;
import bean.Weather15DayBean;
import model.GridItemListener;
import model.ItemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：（天气Fragment）
 */
public class CityWeatherFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OuterRecyclerViewDispatchTouch.ScrollChangeListener, OuterRecyclerViewDispatchTouch.TouchMoveListener {
    /**
     * Inflated in onCreateView. Every method that touches views reads it without a null check, so
     * they run only while the view exists.
     */
    private FragmentCurrenweatherBinding binding;
    private HomeWeatherModulesAdapter adapter;
    //此页面需要的所有数据
    private AddedRegion region;//地址对象
    /**
     * The same list instance is handed to every ItemModel built in buildModules. It is cleared and
     * refilled in place rather than replaced.
     */
    private List<Weather15DayBean> dailyWeatherList = new ArrayList<>();//15天预报
    /**
     * Stays null until cache or network supplies it. While it is null, buildModules returns null
     * and nothing is rendered.
     */
    private NowWeather nowWeather = null;
    private MainViewModel mainViewModel;
    private AddCityViewModel addCityViewModel;
    private PermissionHelper permissionHelper;
    private PermissionRationaleDialog rationaleDialog;
    /**
     * Set just before AddCityViewModel.locateCity. The observer in observeRegion acts only while
     * it is true and clears it at once, so region emissions arriving at other times are ignored.
     */
    private boolean locating = false;
    private boolean resumed = false;
    /**
     * Released in onDestroy.
     */
    private final LocationHelper locationHelper = new LocationHelper(); // 定位辅助类
    /**
     * Null until setListener is called. The call sites in refreshView, onTopMarginChanged and
     * onLocationSuccessful check for null first.
     */
    private @Nullable Listener listener;//接口回调

    /**
     * Starts true so the first direction-1 change is reported once. onDirectionChanged then clears
     * it for the rest of this instance.
     */
    private boolean pageSlidingReported = true;

    /**
     * Shows the launch notification only for the region at position 0, only when it has cached
     * current-weather JSON, and only while the fragment is attached. Runs after every forecast
     * load.
     */
    private void showLaunchNotification() {
        // 仅对排在第一位且有缓存天气的区域展示
        if (region.position != 0 || TextUtils.isEmpty(region.nowWeatherJson)) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        AppLaunchNotificationHelper helper = new AppLaunchNotificationHelper(context);
        helper.show(region);
    }

    /**
     * Remembers which region code was last at position 0. When that code changes, extras are
     * loaded once for the new code, using the push registration id. Example: prefs hold "A" and
     * the region now has code "B", so loadExtras runs and "B" is stored. The next call with "B"
     * returns early. Runs from initData and after each forecast load.
     */
    private void saveLastFirstRegion() {
        if (region == null) {
            return;
        }
        if (region.position != 0 || TextUtils.isEmpty(region.code)) {
            return;
        }
        final String curFirstRegionCode = region.code;

        String lastRegionCode = PrefsUtil.getString("last_first_region_code", "");
        // The stored default is "". It can never equal the current code, because an empty code
        // already returned above.
        if (lastRegionCode.equals(curFirstRegionCode)) {
            return;
        }
        final Context context = getContext();
        String deviceId = PushAgent.getInstance(context).getRegistrationId();
        mainViewModel.loadExtras(deviceId, curFirstRegionCode);
        PrefsUtil.applyString("last_first_region_code", curFirstRegionCode);
        DebugLogUtil.logError("CityWeatherFragment", "update last " + lastRegionCode + ", new " + curFirstRegionCode);
    }

    /**
     * Starts the refresh spinner and fetches current weather. A response counts only when both
     * data and its current block are present. In that case the timestamps are stamped, the JSON is
     * cached in the region and the region is saved. The forecast is requested whatever the
     * outcome, and loadForecast is what ends the spinner.
     */
    private void loadWeatherFromNet() {
        binding.swipeRefresh.setRefreshing(true);
        RegionAndWeatherModel.getInstance().fetchNowWeather(region, new ParamRunnable<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> nowWeatherApiResponse) {
                if (nowWeatherApiResponse != null && nowWeatherApiResponse.data != null && nowWeatherApiResponse.data.getCurrent() != null) {
                    // lastUpdateTime drives the five-minute freshness checks in initData and
                    // reloadDataFromNetIfNeed. weatherUpdateTime is the time given to each
                    // ItemModel.
                    region.lastUpdateTime = System.currentTimeMillis();
                    region.weatherUpdateTime = System.currentTimeMillis();
                    nowWeather = nowWeatherApiResponse.data;
                    Type nowWeatherType = new TypeToken<NowWeather>() {
                    }.getType();
                    Gson nowWeatherGson = new GsonBuilder().create();
                    String json = nowWeatherGson.toJson(nowWeatherApiResponse.data, nowWeatherType);
                    DebugLogUtil.logDebug("CityWeatherFragment", "getSelectedRegionWeather..." + json);
                    region.setNowWeatherJson(json);
                    RegionAndWeatherModel.getInstance().saveRegion(region, null);
                }
                // Called on success and on failure alike, so the UI is always rebuilt and the
                // spinner always stopped.
                loadForecast();
            }
        });
    }

    /**
     * Replaces the forecast list only when the response has at least one day. A failed or empty
     * response keeps the previous days. The modules are then rebuilt with ads and rendered as a
     * network result. After that, the notification and first-region checks run.
     */
    private void loadForecast() {
        RegionAndWeatherModel.getInstance().fetch15DayForecast(region, new ParamRunnable<ApiResponse<List<Weather15DayBean>>>() {
            @Override
            public void call(@Nullable ApiResponse<List<Weather15DayBean>> dailyWeatherApiResponse) {
                if (dailyWeatherApiResponse != null && dailyWeatherApiResponse.data != null && dailyWeatherApiResponse.data.size() > 0) {
                    dailyWeatherList.clear();
                    dailyWeatherList.addAll(dailyWeatherApiResponse.data);
                    Type weatherType15Day = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();
                    Gson weatherGson15Day = new GsonBuilder().create();
                    String json = weatherGson15Day.toJson(dailyWeatherApiResponse.data, weatherType15Day);
                    DebugLogUtil.logDebug("CityWeatherFragment", "SelectedRegion15DayWeather..." + json);
                    region.setDailyWeatherJson(json);
                    RegionAndWeatherModel.getInstance().saveRegion(region, null);
                }
                List<Object> modelList = buildModules(true);
                // Example: a null response passes code 10000. That is not 2001, so an empty module
                // list with the network up shows the generic retry state.
                refreshView(modelList, true, dailyWeatherApiResponse == null ? 10000 : dailyWeatherApiResponse.code);
                // The spinner is turned off 500 ms after the data is applied, through the view's
                // message queue.
                binding.swipeRefresh.postDelayed(() -> stopRefreshing(), 500);
                showLaunchNotification();
                saveLastFirstRegion();
            }

            private void stopRefreshing() {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 定位失败，尝试 IP 定位
     */
    private void onLocationFailed() {
        // Chooses the fallback from LocationMethodHelper.isGpsMethod(). When it returns true, the
        // ViewModel locates the city and its answer returns through observeRegion. Otherwise the
        // existing region's weather is loaded unchanged.
        DebugLogUtil.logInfo("CityWeatherFragment", "sdk location finish, failed");
        LocationMethodHelper locationMethodHelper = new LocationMethodHelper();
        boolean enabled = locationMethodHelper.isGpsMethod();
        DebugLogUtil.logInfo("CityWeatherFragment", "location configuration, ip location enable " + enabled);
        if (enabled) {
            DebugLogUtil.logInfo("CityWeatherFragment", "ip location start");
            // Must be set before locateCity so the observer accepts the emission, even one
            // delivered right away.
            locating = true;
            addCityViewModel.locateCity();
        } else {
            DebugLogUtil.logInfo("CityWeatherFragment", "location finish, failed, request weather");
            loadWeatherFromNet();
        }
    }

    /**
     * Called with a device location, or with a non-empty region from the ViewModel. If it names a
     * different place, the cached JSON, timestamps and in-memory data are wiped so the old place's
     * weather is not kept under the new identity. The identity fields are then copied in and the
     * region saved. The saved instance is swapped in on the main thread before weather is loaded.
     */
    private void onLocationSuccessful(AddedRegion locationRegion) {
        DebugLogUtil.logDebug("CityWeatherFragment", "onLocationSuccessful.." + locationRegion.name);
        if (!RegionUtils.isSameRegion(locationRegion, region)) {
            region.dailyWeatherJson = "";
            region.nowWeatherJson = "";
            // Zero timestamps make the region count as stale in the five-minute checks.
            region.weatherUpdateTime = 0;
            region.lastUpdateTime = 0;
            nowWeather = null;
            dailyWeatherList.clear();
        }
        region.province = locationRegion.province;
        region.city = locationRegion.city;
        region.name = locationRegion.name;
        region.county = locationRegion.county;
        region.code = locationRegion.code;
        RegionAndWeatherModel.getInstance().saveRegion(region, new ParamRunnable<AddedRegion>() {
            @Override
            public void call(@Nullable AddedRegion saveRegion) {
                DebugLogUtil.logDebug("CityWeatherFragment", "onLocationSuccessful11111" + saveRegion);
                // Posting to a view runs the block on the main thread, whatever thread delivers
                // the save callback.
                binding.swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // The listener receives the object that was just mutated, before the
                            // field is replaced by the saved instance.
                            listener.updateRegion(region);
                        }
                        // From here on, saves and fetches work on the instance returned by
                        // saveRegion.
                        region = saveRegion;
                        loadWeatherFromNet();
                    }
                });

            }
        });

    }

    private void requestLocation() {
        DebugLogUtil.logDebug("CityWeatherFragment", "handlePermissionGranted..");
        // Routes the device location result to the success path or the fallback path.
        locationHelper.requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DebugLogUtil.logDebug("CityWeatherFragment", "onLocationFailed.." + errorCode);
                onLocationFailed();
            }

            @Override
            public void onSuccess(AddedRegion locationRegion) {
                onLocationSuccessful(locationRegion);
            }
        });
    }

    /**
     * Handles a region emitted by AddCityViewModel. An empty code means no place was found, so the
     * current region's weather is loaded. Otherwise the emission is treated like a device
     * location.
     */
    private void onRegionChanged(AddedRegion region) {
        if (region.code.isEmpty()) {
            loadWeatherFromNet();
        } else {
            onLocationSuccessful(region);
        }
    }

    /**
     * Restores the region from the arguments and decodes its cached JSON, then renders without
     * touching the network. Because isHttpRequest is false, an empty result leaves the error page
     * hidden. Network loading happens later, from onResume.
     */
    private void initData() {
        if (getArguments() != null) {
            region = getArguments().getParcelable("argumennt_parcel_region");
            DebugLogUtil.logDebug("CityWeatherFragment", "onCreateView...currentRegion" + region.name + "city=" + this);
            DebugLogUtil.logDebug("CityWeatherFragment", "onCreateView...currentRegion" + region);
            //本地缓存天气数据
            if (region != null) {
                if (!TextUtils.isEmpty(region.nowWeatherJson)) {
                    nowWeather = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
                }
                if (!TextUtils.isEmpty(region.dailyWeatherJson)) {
                    Type weatherType15Day = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();
                    Gson gson15Day = new GsonBuilder().create();
                    List<Weather15DayBean> weather15DayBeanList = gson15Day.fromJson(region.dailyWeatherJson, weatherType15Day);
                    DebugLogUtil.logDebug("CityWeatherFragment", "initData....weather15DayBeanList=" + weather15DayBeanList);
                    // The list is replaced only when the cached forecast decodes to at least one
                    // day.
                    if (weather15DayBeanList.size() > 0) {
                        dailyWeatherList.clear();
                        dailyWeatherList.addAll(weather15DayBeanList);
                    }
                }

                binding.swipeRefresh.setRefreshing(false);
                // 5 * 60 * 1000 = 300000 ms. Example: a lastUpdateTime of 0 is always older than
                // that, so the modules are built without ads. Data newer than five minutes gets
                // ads.
                if (System.currentTimeMillis() - region.lastUpdateTime > 5 * 60 * 1000) {
                    List<Object> moduleList = buildModules(false);
                    refreshView(moduleList, false, 0);
                } else {
                    List<Object> moduleList = buildModules(true);
                    refreshView(moduleList, false, 0);
                }
                saveLastFirstRegion();
            }
        }
    }

    /**
     * 设置权限申请。
     */
    private void initPermission() {
        // Runs in onCreate. The granted and denied outcomes dismiss rationaleDialog, which is
        // created only in attemptLocate, the method that starts checkPermission. Each outcome
        // except the request calls listener.onLocationReset, then either loads weather or requests
        // the location.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            /** 拒绝并勾选“不再询问”。 */
            @Override
            public void onPermissionDeniedForever() {
                listener.onLocationReset();
                new StartApplicationDetailsSettingsDialog(activity).show();
                // With the permission denied for good, the existing region's weather is loaded
                // without locating.
                loadWeatherFromNet();
            }

            /** 询问权限。 */
            @Override
            public void onRequestPermission() {
                // The rationale dialog stays visible while the system permission request runs. It
                // is dismissed in the granted and denied outcomes.
                rationaleDialog.show();
                permissionHelper.launchRequest();
            }

            /** 拒绝。 */
            @Override
            public void onPermissionDenied() {
                listener.onLocationReset();
                rationaleDialog.dismiss();
                loadWeatherFromNet();
            }

            /** 允许。 */
            @Override
            public void onPermissionGranted() {
                listener.onLocationReset();
                rationaleDialog.dismiss();
                requestLocation();
            }

        });

    }

    /**
     * Connects the adapter, pull-to-refresh and the custom recycler's scroll and touch callbacks
     * to this fragment. Only item exposure is reported; clicks are ignored.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new HomeWeatherModulesAdapter(getContext());
        adapter.setRecyclerView(binding.weatherRecycler);
        binding.weatherRecycler.setAdapter(adapter);
        binding.weatherRecycler.setLayoutManager(linearLayoutManager);//设置为一个线性布局方式，这是默认布局方式（垂直）
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.weatherRecycler.setOuterRecyclerViewScrollChange(this);
        binding.weatherRecycler.setTouchMoveListener(this);
        adapter.setItemListener(new GridItemListener() {
            @Override
            public void onItemExposure(Object o, int position) {
                if (o instanceof ItemModel) {
                    final Context appCtx = WeatherApplication.getInstance();
                    // Reports the exposed module's type through the application context, so it
                    // does not depend on the fragment still being attached.
                    EventReporter.onEvent(appCtx, "home_weather_exp", new DataMap().add("model", "" + ((ItemModel) o).getModelType()));
                }
            }

            @Override
            public void onItemClick(boolean b, Object o, int position) {

            }
        });
    }

    /**
     * Appends an AdPlace for every configured home plate ad whose plate id equals the given slot
     * key. Zero, one or several ads can follow the module just added. Nothing is added when the
     * config or its list is absent.
     */
    private void addHomePlateAd(List<Object> modelList, String homeItemType) {
        if (WeatherConfigModel.getInstance().getPlateAdConfig() == null || WeatherConfigModel.getInstance().getPlateAdConfig().getHomePlateAdCofigList() == null) {
            return;
        }
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig : WeatherConfigModel.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
            if (plateAdCofig.getPlateId().equals(homeItemType)) {
                modelList.add(new AdPlace(plateAdCofig.getAdId(), 2, homeItemType));
            }
        }
    }

    /**
     * Stores the region under the same key that initData reads.
     */
    public static CityWeatherFragment newInstance(AddedRegion region) {
        CityWeatherFragment fragment = new CityWeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("argumennt_parcel_region", region);
        fragment.setArguments(bundle);
        return fragment;
    }

    //根据数据创建item集合对象，setModelType 的参数为模块类型
    private List<Object> buildModules(boolean addAd) {
        // A null return is treated as empty by refreshView.
        if (nowWeather ==null){
            return null;
        }
        // Modules are added in a fixed order, each only when its data is present, and each gets
        // the same weather, forecast list and update time. With addAd, a slot's ads come right
        // after its module. Example: current and today present, but no lifeIndex, no hourly list,
        // no areaInfo and no forecast days, gives types 1, 8, 2, 9, 11.
        List<Object> modelList = new ArrayList<>();
        if (nowWeather != null && nowWeather.getCurrent() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(1);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "now_weather");
            }
        }
        if (nowWeather != null && nowWeather.getLifeIndex() != null && nowWeather.getLifeIndex().getDress() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(7);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "home_dress");
            }
        }

        if (nowWeather != null && nowWeather.getToday() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(8);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "today1_weather");
            }
        }
        if (nowWeather != null && nowWeather.getToday() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(2);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "today_weather");
            }
        }
        if (nowWeather != null && nowWeather.getToday() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(9);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "weather_index");
            }
        }
        if (nowWeather != null && nowWeather.getHour24List() != null && nowWeather.getHour24List().size() > 0) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(3);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "weather_24");
            }
        }
        // This module depends only on the forecast days, so it can appear while current data lacks
        // other blocks.
        if (dailyWeatherList != null && dailyWeatherList.size() > 0) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(4);
            modelList.add(in);

            if (addAd) {
                addHomePlateAd(modelList, "weather_15day");
            }
        }
        // Always added once nowWeather is present, and the only module given the region itself.
        if (nowWeather != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setRegion(region);
            in.setModelType(11);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "weatherInter");
            }
        }
        if (nowWeather != null && nowWeather.getLifeIndex() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(5);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "home_liveing");
            }
        }
        if (nowWeather != null && nowWeather.getAreaInfo() != null) {
            ItemModel in = new ItemModel();
            in.setNowWeather(nowWeather);
            // Overwrites the district in the shared nowWeather with the region's county before
            // rendering.
            nowWeather.getAreaInfo().setDistrict(region.county);
            in.setDailyWeatherList(dailyWeatherList);
            in.setUpdateTime(region.weatherUpdateTime);
            in.setModelType(10);
            modelList.add(in);
            if (addAd) {
                addHomePlateAd(modelList, "locationindex");
            }
        }
        return modelList;
    }

    /**
     * A non-empty list shows the recycler, hides the error page, scrolls to the top and reports
     * the region with offset 0. An empty list changes nothing for cache loads. For network results
     * it picks one empty state: no network (type -1) first, then service code 2001, otherwise the
     * generic retry message.
     */
    private void refreshView(List<Object> modelList, boolean isHttpRequest, int serivceCode) {
        if (modelList != null && modelList.size() > 0) {
            binding.weatherRecycler.setVisibility(View.VISIBLE);
            binding.weatherRecycler.setAddedRegion(region);
            binding.errorPage.hideError();
            adapter.setData(modelList);
            binding.weatherRecycler.scrollToPosition(0);
            if (listener != null) {
                listener.onRegionUpdated(region, 0);
            }
        } else {
            DebugLogUtil.logDebug("CityWeatherFragment", "refreshView.." + isHttpRequest + "serivceCode" + serivceCode);
            if (isHttpRequest) {
                int networkState = NetworkUtils.getNetworkType(getContext());
                if (networkState == -1) {
                    showEmptyState("网络未连接，请检查网络设置", R.drawable.ic_network_error);
                } else if (serivceCode == 2001) {
                    showEmptyState("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
                } else {
                    showEmptyState("加载失败，点击重试 ", R.drawable.ic_loading_failed);
                }
            }
        }
    }

    /**
     * 根据是否满足刷新时间间隔，决定是否重新加载数据
     */
    private void reloadDataFromNetIfNeed() {
        // Does nothing when detached or when the last update is within 300000 ms. Example: updated
        // three minutes ago means 180000 ms, so nothing happens.
        if (region == null) {
            return;
        }
        DebugLogUtil.logInfo("CityWeatherFragment", "reloadDataFromNetIfNeed...lastUpdateTime=" + region.lastUpdateTime);
        Context context = getContext();
        if (context != null && System.currentTimeMillis() - region.lastUpdateTime > 5 * 60 * 1000) {
            // For a located region, a disabled GlobalFlag means weather is loaded directly and the
            // flag is enabled, so the next stale resume goes through location. When the flag is
            // enabled, the device location is requested only if fine-location permission is
            // already granted.
            if (region.isLocated()) {

                if(!GlobalFlag.isEnabled()){
                    DebugLogUtil.logInfo("CityWeatherFragment", "location is already finish, do not need locate again");
                    loadWeatherFromNet();
                    GlobalFlag.setEnabled(true);
                }else {
                    final String permission = Manifest.permission.ACCESS_FINE_LOCATION;
                    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    } else {
                        loadWeatherFromNet();
                    }
                }
            } else {
                loadWeatherFromNet();
            }
        }
    }

    /**
     * Hides the recycler. The error page's retry click starts a full network load.
     */
    private void showEmptyState(String text, int iconResId) {
        binding.weatherRecycler.setVisibility(View.GONE);
        binding.errorPage.showError(text, iconResId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWeatherFromNet();
            }
        });
    }

    private void observeRegion() {
        // Tied to the view lifecycle, so observation stops when the view is destroyed and restarts
        // with the next onCreateView.
        addCityViewModel.getCurrentRegion().observe(getViewLifecycleOwner(), region -> {
            if (!locating) {
                return;
            }
            locating = false;
            onRegionChanged(region);
        });
    }

    /**
     * 滑动偏移值
     */
    public int getHeaderOffset() {
        // Returns 0 before the view exists.
        return binding != null && binding.weatherRecycler != null ? binding.weatherRecycler.getTopMargin() : 0;
    }

    /**
     * 获取当前实况天气数据。
     */
    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * Forwards the recycler's top-margin change to the host as a region selection.
     */
    @Override
    public void onTopMarginChanged(AddedRegion region, int offset) {
        if (listener != null) {
            listener.onRegionSelected(region, offset);
        }
    }

    @Override
    public void onDirectionChanged(int direction) {
        if (pageSlidingReported && direction == 1) {
            final Context appCtx = WeatherApplication.getInstance();
            EventReporter.onEvent(appCtx, "Page_sliding");
            pageSlidingReported = false;
        }

    }

    //--------------------Fragment 生命周期相关方法--Star------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the permission helper before any view exists, so attemptLocate can use it later.
        initPermission();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.logDebug("CityWeatherFragment", "onCreateView..." + hashCode());
        // Order matters here. The ViewModels must exist before observeRegion, and initRecyclerView
        // must create the adapter before initData renders through refreshView.
        binding = FragmentCurrenweatherBinding.inflate(inflater, container, false);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        addCityViewModel = new ViewModelProvider(requireActivity()).get(AddCityViewModel.class);
        observeRegion();
        initRecyclerView();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaches the recycler callbacks and releases the location helper.
        super.onDestroy();
        DebugLogUtil.logDebug("CityWeatherFragment", "onDestroy...region" + hashCode() + region.name);
        binding.weatherRecycler.setOuterRecyclerViewScrollChange(null);
        binding.weatherRecycler.setTouchMoveListener(null);
        locationHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRefresh() {
        DebugLogUtil.logDebug("CityWeatherFragment", "onRefresh..." + hashCode());
        loadWeatherFromNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Each resume re-checks freshness and may start location or a network load.
        reloadDataFromNetIfNeed();
        DebugLogUtil.logDebug("CityWeatherFragment", "onResume...currentRegion" + hashCode() + region.name + "city=" + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.logDebug("CityWeatherFragment", "onStop...currentRegion" + hashCode() + region.name + "city=" + this);
    }

    //---------------------Fragment 生命周期相关方法--END------------------------------------------------------

    public boolean attemptLocate() {
        if (getContext() == null) {
            DebugLogUtil.logWarn("CityWeatherFragment", "attemptLocate() context is null");
            return false;
        }
        if (rationaleDialog == null) {
            rationaleDialog = new PermissionRationaleDialog(getContext());
        }
        if (permissionHelper != null) {
            permissionHelper.checkPermission();
        } else {
            loadWeatherFromNet();
        }
        return true;
    }

    /**
     * Host callbacks. onRegionSelected follows scroll offsets, onLocationReset follows each
     * permission outcome except the request, updateRegion follows a saved location change, and
     * onRegionUpdated follows each successful render.
     */
    public interface Listener {

        void onRegionSelected(AddedRegion region, int offset);

        /** 权限申请结束后调用。 */
        void onLocationReset();

        void updateRegion(AddedRegion region);

        void onRegionUpdated(AddedRegion region, int offset);
    }
}
