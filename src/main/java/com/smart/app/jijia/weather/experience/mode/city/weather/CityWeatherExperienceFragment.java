/*
 * Shows one region's current weather and 15-day forecast as a list of modules inside the
 * experience pager. The region comes from the fragment arguments; its cached JSON is decoded and
 * shown at once. When the page is resumed with data older than five minutes, on pull-to-refresh or
 * on retry, current weather and then the forecast are fetched in sequence. Each result is written
 * back into the region, saved, and the list is rebuilt. The region at position 0 also syncs its
 * code for push registration and can show a launch notification. The weather, forecasts and region
 * fields are shared by these callbacks.
 */
package com.smart.app.jijia.weather.experience.mode.city.weather;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.EventReporter;

import api.ApiResponse;

import bean.Weather15DayBean;

import app.callback.ParamRunnable;
import app.callback.PrefsUtil;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.ExperienceFragmentCityWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.homeweather.adapter.HomeWeatherModulesAdapter;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import model.GridItemListener;
import model.ItemModel;

import app.region.RegionAndWeatherModel;

/**
 * 精简版城市天气界面
 */
public class CityWeatherExperienceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OuterRecyclerViewDispatchTouch.ScrollChangeListener, OuterRecyclerViewDispatchTouch.TouchMoveListener {

    private static final String TAG = "CityWeatherExperienceFragment";

    private AddedRegion region;

    private ExperienceFragmentCityWeatherBinding binding;

    private HomeWeatherModulesAdapter adapter;

    private MainViewModel mainViewModel;

    private NowWeather weather = null;
    private final List<Weather15DayBean> forecasts = new ArrayList<>();
    private CityWeatherFragment.Listener listener;
    private boolean firstPageSliding = true;

    /**
     * The argument key must match the one readArguments reads.
     */
    public static CityWeatherExperienceFragment newInstance(AddedRegion region) {
        final CityWeatherExperienceFragment fragment = new CityWeatherExperienceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("argumennt_parcel_region", region);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ExperienceActivity sets this and clears it with null when it discards the page.
     */
    public void setListener(CityWeatherFragment.Listener listener) {
        this.listener = listener;
    }

    /**
     * Forwards scroll changes as onRegionSelected. The experience activity's listener leaves that
     * method empty.
     */
    @Override
    public void onTopMarginChanged(AddedRegion currentRegion, int mode) {
        if (listener != null) {
            listener.onRegionSelected(currentRegion, mode);


        }
    }

    /**
     * Reports Page_sliding only once per fragment instance, on the first direction value of 1.
     */
    @Override
    public void onDirectionChanged(int direction) {
        if (!firstPageSliding) return;
        if (direction == 1) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "Page_sliding");
            firstPageSliding = false;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.logDebug(TAG, "onCreateView..." + hashCode());

        binding = ExperienceFragmentCityWeatherBinding.inflate(inflater, container, false);
        // The binding and MainViewModel must exist before setupRecycler and readArguments, which
        // use them. The ViewModel is scoped to the activity, so all pages share one instance.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        setupRecycler();

        readArguments();

        return binding.getRoot();
    }

    /**
     * Shows the cached JSON with no network call; isFromNet is false, so missing data leaves the
     * page blank rather than showing an error.
     */
    private void readArguments() {
        if (getArguments() == null) return;
        region = getArguments().getParcelable("argumennt_parcel_region");
        DebugLogUtil.logDebug(TAG, "onCreateView...currentRegion" + region.name + "city=" + this);
        DebugLogUtil.logDebug(TAG, "onCreateView...currentRegion" + region);

        if (region == null) return;
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            weather = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
        }

        if (!TextUtils.isEmpty(region.dailyWeatherJson)) {
            List<Weather15DayBean> weather15DayBeanList = new GsonBuilder().create().fromJson(region.dailyWeatherJson, new TypeToken<List<Weather15DayBean>>() {
            }.getType());
            DebugLogUtil.logDebug(TAG, "initData....weather15DayBeanList=" + weather15DayBeanList);
            // An empty decoded list leaves forecasts unchanged.
            if (weather15DayBeanList.size() > 0) {
                forecasts.clear();
                forecasts.addAll(weather15DayBeanList);
            }
        }

        binding.refreshLayout.setRefreshing(false);
        List<Object> list = buildWeatherItems();
        showWeather(list, false, 0);
        syncPushRegion();
    }

    /**
     * Wires the list, pull-to-refresh and the scroll/touch callbacks back to this fragment.
     */
    private void setupRecycler() {
        final Context context = getContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        adapter = new HomeWeatherModulesAdapter(context);
        adapter.setRecyclerView(binding.recyclerView);


        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.refreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setOuterRecyclerViewScrollChange(this);
        binding.recyclerView.setTouchMoveListener(this);
        adapter.setItemListener(new GridItemListener() {
            @Override
            public void onItemClick(boolean hasWeather, Object model, int position) {


            }

            @Override
            public void onItemExposure(Object model, int position) {
                // Each exposed module reports its model type (1 or 2, from buildWeatherItems).
                if (model instanceof ItemModel) {
                    EventReporter.onEvent(WeatherApplication.getInstance(), "home_weather_exp", new DataMap().append("model", "" + ((ItemModel) model).getModelType()));

                }


            }
        });

    }

    /**
     * Retry from the error view restarts the whole now-weather then forecast chain.
     */
    private void onRetryClick(View v) {
        loadNowWeather();
    }

    private void showLaunchNotification() {
        // Only the first region with cached current weather gets a notification; a detached
        // fragment has no context and skips it.
        if (region.position != 0) return;
        if (TextUtils.isEmpty(region.nowWeatherJson)) return;

        final Context context = getContext();
        if (context == null) return;

        AppLaunchNotificationHelper notificationHelper = new AppLaunchNotificationHelper(context);
        notificationHelper.show(region);
    }

    /**
     * Sends the push registration ID with the first region's code only when that code differs from
     * the one stored under last_first_region_code, then stores it. Example: the stored value is
     * empty and the code is set, so it is sent once; later calls with the same code return early.
     */
    private void syncPushRegion() {
        if (region == null) return;
        if (region.position != 0) return;
        if (TextUtils.isEmpty(region.code)) return;

        String currentRegionCode = region.code;
        String lastRegionCode = PrefsUtil.getString("last_first_region_code", "");
        if (lastRegionCode.equals(currentRegionCode)) return;

        String pushId = PushAgent.getInstance(getContext()).getRegistrationId();
        mainViewModel.loadExtras(pushId, currentRegionCode);
        PrefsUtil.applyString("last_first_region_code", currentRegionCode);
        DebugLogUtil.logError(TAG, "update last " + lastRegionCode + ", new " + currentRegionCode);

    }

    /**
     * Starts the spinner and fetches current weather. A response with a current block stamps both
     * update times with now, replaces weather, and saves its JSON into the region. loadForecast
     * runs whether or not this succeeded, so the chain always reaches the code that stops the
     * spinner.
     */
    private void loadNowWeather() {
        binding.refreshLayout.setRefreshing(true);
        RegionAndWeatherModel.getInstance().fetchNowWeather(region, new ParamRunnable<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> param) {

                if (param != null && param.data != null && param.data.getCurrent() != null) {
                    region.lastUpdateTime = System.currentTimeMillis();
                    region.weatherUpdateTime = System.currentTimeMillis();
                    weather = param.data;
                    String result = new GsonBuilder().create().toJson(param.data, new TypeToken<NowWeather>() {
                    }.getType());

                    DebugLogUtil.logDebug(TAG, "getSelectedRegionWeather..." + result);
                    region.setNowWeatherJson(result);
                    RegionAndWeatherModel.getInstance().saveRegion(region, null);


                }
                loadForecast();
            }
        });
    }

    private void loadForecast() {
        // Replaces forecasts and saves them only for a non-empty list, then rebuilds the modules
        // from whatever weather and forecasts now hold.
        RegionAndWeatherModel.getInstance().fetch15DayForecast(region, new ParamRunnable<ApiResponse<List<Weather15DayBean>>>() {
            private void stopRefresh() {
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void call(@Nullable ApiResponse<List<Weather15DayBean>> param) {
                if (param != null && param.data != null && param.data.size() > 0) {
                    forecasts.clear();
                    forecasts.addAll(param.data);

                    String result = new GsonBuilder().create().toJson(param.data, new TypeToken<List<Weather15DayBean>>() {
                    }.getType());

                    DebugLogUtil.logDebug(TAG, "SelectedRegion15DayWeather..." + result);
                    region.setDailyWeatherJson(result);
                    RegionAndWeatherModel.getInstance().saveRegion(region, null);

                }

                List<Object> list = buildWeatherItems();
                // A null response gets code 10000. showWeather only compares the code with 2001,
                // so this falls through to the generic retry error.
                int code = param == null ? 10000 : param.code;
                showWeather(list, true, code);

                // The spinner stops 500 ms after the data is shown, not at once.
                binding.refreshLayout.postDelayed(this::stopRefresh, 500);

                showLaunchNotification();

                syncPushRegion();
            }
        });

    }

    /**
     * Returns null when no current weather exists, which showWeather treats as empty. A type 1
     * module is added when a current block exists and a type 2 module when a today block exists,
     * so the list can hold zero, one or two items.
     */
    private List<Object> buildWeatherItems() {
        if (weather == null) return null;
        final List<Object> objects = new ArrayList<>();
        if (weather != null && weather.getCurrent() != null) {
            ItemModel itemModel = new ItemModel();
            itemModel.setNowWeather(weather);
            itemModel.setDailyWeatherList(forecasts);
            itemModel.setUpdateTime(region.weatherUpdateTime);
            itemModel.setModelType(1);
            objects.add(itemModel);
        }

        if (weather != null && weather.getToday() != null) {
            ItemModel itemModel = new ItemModel();
            itemModel.setNowWeather(weather);
            itemModel.setDailyWeatherList(forecasts);
            itemModel.setUpdateTime(region.weatherUpdateTime);
            itemModel.setModelType(2);
            objects.add(itemModel);
        }

        return objects;
    }

    /**
     * With items, it shows the list scrolled to the top and tells the listener the region was
     * updated. Without items, cached data returns quietly. Network data picks an error in order:
     * no network (type -1), then service code 2001, then a generic retry message.
     */
    private void showWeather(List<Object> items, boolean isFromNet, int serivceCode) {
        if (items != null && items.size() > 0) {

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAddedRegion(region);
            binding.stateView.hideError();
            adapter.setData(items);

            binding.recyclerView.scrollToPosition(0);
            if (listener != null) {
                listener.onRegionUpdated(region, 0);
            }

        } else {
            DebugLogUtil.logDebug(TAG, "refreshView.." + isFromNet + "serivceCode" + serivceCode);
            if (!isFromNet) return;
            if (NetworkUtils.getNetworkType(getContext()) == -1) {

                showError("网络未连接，请检查网络设置",
                        R.drawable.ic_network_error
                );
            } else if (serivceCode == 2001) {
                showError("暂时无法获取当前地区天气 ",
                        R.drawable.ic_no_weather
                );

            } else {
                showError("加载失败，点击重试 ",
                        R.drawable.ic_loading_failed
                );

            }
        }
    }

    /**
     * Hides the list so only the error view and its retry action remain.
     */
    private void showError(String text, int resId) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.stateView.showError(text, resId, this::onRetryClick);
    }

    /**
     * Refetches when the last update is more than 5 minutes (300000 ms) old. For example, 6
     * minutes gives 360000 > 300000, so it reloads; exactly 5 minutes does not, because the test
     * is strict.
     */
    private void reloadIfStale() {
        if (region == null) return;
        DebugLogUtil.logInfo(TAG, "reloadDataFromNetIfNeed...lastUpdateTime=" + region.lastUpdateTime);

        if (getContext() == null) return;
        final long minTime = 5 * 60 * 1000L;
        final boolean isStale = (System.currentTimeMillis() - region.lastUpdateTime) > minTime;
        if (isStale) {
            loadNowWeather();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Under the pager's resume-only-current behavior, this runs only for the page being shown.
        reloadIfStale();
        DebugLogUtil.logDebug(TAG, "onResume...currentRegion" + hashCode() + region.name + "city=" + this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.logDebug(TAG, "onStop...currentRegion" + hashCode() + region.name + "city=" + this);

    }

    @Override
    public void onRefresh() {
        DebugLogUtil.logDebug(TAG, "onRefresh..." + hashCode());
        // Pull-to-refresh runs the same chain as retry.
        loadNowWeather();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.logDebug(TAG, "onDestroy...region" + hashCode() + region.name);

        // Clears the recycler's callbacks to this fragment once it is destroyed.
        binding.recyclerView.setOuterRecyclerViewScrollChange(null);
        binding.recyclerView.setTouchMoveListener(null);
    }
}
