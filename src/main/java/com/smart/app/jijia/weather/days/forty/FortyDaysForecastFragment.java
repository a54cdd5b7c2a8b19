/*
 * Shows a forty-day forecast for the region published by the activity-scoped MainViewModel.
 * Results from the local cache and from the network both arrive through the same forecast
 * LiveData; they are copied into weatherData and rendered as four sections, each followed by its
 * configured plate ads. On resume the page reloads the cache and requests the network only when
 * the region's data is older than five minutes. Results that arrive while the page is paused are
 * held until the next onResume, and onDestroy releases the ads of the four plate ids used for the
 * sections.
 */
package com.smart.app.jijia.weather.days.forty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.FortyFragmentFortyDaysForecastBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.fortydays.calendar.CalendarDateView;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import api.ApiResponse;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

import bean.AdPlace;
import analytics.EventReporter;
import app.region.WeatherConfigModel;
import app.regionutil.RegionUtils;
import app.weather.state.WeatherViewState;

public class FortyDaysForecastFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "FortyDaysForecastFragment";

    TextView titleView;
    CalendarDateView calendarDateView;
    ListView listView;
    ImageView backButton;

    private FortyFragmentFortyDaysForecastBinding binding;
    private AddedRegion currentRegion;

    private FortyDaysForecastViewModel forecastViewModel;
    private MainViewModel mainViewModel;
    private FortydaysModulesAdapter modulesAdapter;

    /**
     * Code of the latest result, kept so a deferred render and the abnormal-state placeholder can
     * use it.
     */
    private int serviceCode;
    private InterstitialAdManager adManager;
    /**
     * True between onResume and onPause; it decides whether a result is drawn at once or deferred.
     */
    private boolean resumed = false;
    /**
     * Set when a non-empty result arrives while paused; onResume draws it and clears the flag.
     */
    private boolean pendingRefresh = false;
    /**
     * Latest non-empty forecast, handed to every section built in buildWeatherItems.
     */
    private final List<Weather40DayBean> weatherData = new ArrayList<>();
    /**
     * Stops onResume from requesting the network again for the same region; updateStaleFlag resets
     * it.
     */
    private boolean weatherRequested = false;

    /**
     * Uses binding, so it must run after onCreateView has inflated the layout.
     */
    private void initViews(View view) {
        calendarDateView = view.findViewById(R.id.calendarDateView);
        titleView = view.findViewById(com.kwad.sdk.R.id.title);
        listView = view.findViewById(ssui.ui.app.R.id.list);
        backButton = view.findViewById(com.smart.system.infostream.R.id.back);

        modulesAdapter = new FortydaysModulesAdapter(getContext());
        modulesAdapter.setRecyclerView(binding.weatherRecycler);
        binding.weatherRecycler.setAdapter(modulesAdapter);
        binding.weatherRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is turned off; the spinner is still shown in code by
        // refreshWeatherIfStale.
        binding.swipeRefreshLayout.setEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FortyFragmentFortyDaysForecastBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Both view models are scoped to the activity, so the region is shared with the host and
        // the forecast view model outlives this fragment's view.
        forecastViewModel = new ViewModelProvider(requireActivity()).get(FortyDaysForecastViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        observeViewModels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adManager = InterstitialAdManager.getInstance();
        weatherRequested = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Collects the ad ids configured for the same four plate ids that buildWeatherItems
        // places, then asks JJAdManager to destroy them.
        List<PlateAdConfigBean.PlateAdCofig> configList = getPlateAdConfigs();
        List<String> adPlateIds = new ArrayList<>();
        for(PlateAdConfigBean.PlateAdCofig c:configList) {
            if(c.getPlateId().equals("w40_calendar")
                    || c.getPlateId().equals("w40_weather")
                    || c.getPlateId().equals("w40_tem")
                    || c.getPlateId().equals("w40_rain")) {
                adPlateIds.add(c.getAdId());
            }
        }
        DebugLogUtil.logDebug(TAG, "destroy ad ->" + adPlateIds.size());
        JJAdManager.getInstance().onDestroy(adPlateIds);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRefresh() {
        DebugLogUtil.logDebug(TAG, "onRefresh..." + this.hashCode());
        refreshWeatherIfStale();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        adManager.show(getActivity());

        EventReporter.onEvent("page_exp",
                DataMap.create().put("page", "40daysactivity"));

        // This runs after onStart, and LiveData delivers the current region to an observer once it
        // is started, so currentRegion is normally already set here.
        loadForecastFromCache();

        // refreshWeatherIfStale returns true only when a request was sent. Once set, the flag is
        // only cleared by updateStaleFlag.
        if (!weatherRequested) {
            weatherRequested = refreshWeatherIfStale();
        }
        // Apply a result that arrived while the page was not resumed.
        if (pendingRefresh) {
            refreshView(serviceCode);
            pendingRefresh = false;
        }
    }

    private void observeViewModels() {
        // Observers are tied to the view lifecycle, so their callbacks stop once the view is
        // destroyed.
        mainViewModel.getRegionLiveData().observe(getViewLifecycleOwner(), this::onRegionChanged);

        forecastViewModel.getForecastResult().observe(getViewLifecycleOwner(), this::onWeatherResult);
    }

    // Requests fresh data only when the region's data is older than five minutes.
    private boolean refreshWeatherIfStale() {
        if (currentRegion == null) {
            return false;
        }
        // For example, data updated six minutes ago gives 360000 ms, which is more than the 300000
        // ms limit, so a request is sent; an update time of 0 always counts as stale.
        long timeSinceLastUpdate = System.currentTimeMillis() - currentRegion.weather40DaysUpdateTime;
        if (timeSinceLastUpdate > 5 * 60 * 1000L) {
            DebugLogUtil.logDebug(TAG, "get weather from network " + currentRegion);
            // The spinner is cleared 500 ms after the next result in onWeatherResult.
            binding.swipeRefreshLayout.setRefreshing(true);
            forecastViewModel.fetchForecast(currentRegion);
            return true;
        } else {
            DebugLogUtil.logDebug(TAG, "attempt get weather from network, interrupted : requirement not meet");
            return false;
        }
    }

    /**
     * All four checks test the same condition, so the list holds either all four sections (modes 1
     * to 4, in that order) or nothing. An empty list makes refreshView show the abnormal state.
     * For example, with one w40_calendar config and two w40_rain configs the list is [mode1, ad,
     * mode2, mode3, mode4, ad, ad]. It reads currentRegion, which is set whenever weatherData has
     * data, because both requests are only issued with a non-null region.
     */
    private List<Object> buildWeatherItems() {
        List<Object> weatherDataList = new ArrayList<>();
        if (weatherData.size() > 0) {
            WeatherViewState wss = new WeatherViewState();
            wss.setForecastList(weatherData);
            wss.setIndex(0);
            wss.setUpdateTime(currentRegion.weather40DaysUpdateTime);
            wss.setMode(1);
            weatherDataList.add(wss);
            addPlateAds(weatherDataList, "w40_calendar");
        }
        if (weatherData.size() > 0) {
            WeatherViewState wss = new WeatherViewState();
            wss.setForecastList(weatherData);
            wss.setUpdateTime(currentRegion.weather40DaysUpdateTime);
            wss.setMode(2);
            weatherDataList.add(wss);
            addPlateAds(weatherDataList, "w40_weather");
        }
        if (weatherData.size() > 0) {
            WeatherViewState wss = new WeatherViewState();
            wss.setForecastList(weatherData);
            wss.setUpdateTime(currentRegion.weather40DaysUpdateTime);
            wss.setMode(3);
            weatherDataList.add(wss);
            addPlateAds(weatherDataList, "w40_tem");
        }
        if (weatherData.size() > 0) {
            WeatherViewState wss = new WeatherViewState();
            wss.setForecastList(weatherData);
            wss.setUpdateTime(currentRegion.weather40DaysUpdateTime);
            wss.setMode(4);
            weatherDataList.add(wss);
            addPlateAds(weatherDataList, "w40_rain");
        }
        DebugLogUtil.logDebug(TAG, "buildWeather...weatherDataList..." + weatherDataList);
        return weatherDataList;
    }

    /**
     * Adds one AdPlace per matching config, in config order, so duplicate configs give duplicate
     * ad slots.
     */
    private void addPlateAds(List<Object> weatherDataList, String plateId) {
        for (PlateAdConfigBean.PlateAdCofig c : getPlateAdConfigs()) {
            if (c.getPlateId().equals(plateId)) {
                weatherDataList.add(new AdPlace(c.getAdId(), 2, plateId));
            }
        }
    }

    private void onWeatherResult(ApiResponse<List<Weather40DayBean>> result) {
        // The code is stored before the empty check, so a later placeholder still reflects this
        // response.
        serviceCode = result.code;
        // The spinner stops 500 ms later whether or not the data is used.
        binding.swipeRefreshLayout.postDelayed(
                this::stopRefreshing, 500);
        // An empty result keeps the previous weatherData and leaves the view unchanged.
        if (result.data.isEmpty()) {
            return;
        }

        List<Weather40DayBean> weathers = result.data;
        weatherData.clear();
        weatherData.addAll(weathers);

        if (resumed) {
            refreshView(serviceCode);
        } else {
            pendingRefresh = true;
        }
    }

    private void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A null region reports an event, shows a toast and keeps the previous region.
     */
    private void onRegionChanged(@Nullable AddedRegion addedRegion) {
        if (addedRegion == null) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "weather exception");
            Toast.makeText(getContext(), "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Must run before currentRegion is replaced, because it compares the old region with the
        // new one.
        updateStaleFlag(addedRegion);
        currentRegion = addedRegion;
        binding.setRegion(currentRegion);
        binding.locationText.setText(currentRegion.name);
    }

    /**
     * Goes through the same five-minute rule as onResume.
     */
    private void onRetryClick(View view) {
        refreshWeatherIfStale();
    }

    private void loadForecastFromCache() {
        DebugLogUtil.logDebug(TAG, "onCreateView...currentRegion" + currentRegion);
        if (currentRegion == null) {
            return;
        }
        // Clears the old forecast so that a cached result for a different region does not mix with
        // it.
        weatherData.clear();
        forecastViewModel.loadCachedForecast(currentRegion);
    }

    /**
     * Never returns null; a missing config or missing list gives an empty list, so callers can
     * loop without checks.
     */
    private List<PlateAdConfigBean.PlateAdCofig> getPlateAdConfigs() {
        PlateAdConfigBean cfg = WeatherConfigModel.getInstance().getPlateAdConfig();
        if (cfg == null) {
            return new ArrayList<>();
        }
        List<PlateAdConfigBean.PlateAdCofig> res = cfg.getWeather40DaysPlateAdCofigList();
        if (res == null) {
            return new ArrayList<>();
        }
        return res;
    }

    /**
     * The list is built from weatherData each time, so the sections always reflect the latest
     * non-empty result.
     */
    private void refreshView(int serviceCode) {
        List<Object> weatherList = buildWeatherItems();
        DebugLogUtil.logDebug(TAG, "refreshView " + weatherList + ", serviceCode" + serviceCode);
        if (weatherList.isEmpty()) {
            showAbnormalState(serviceCode);
        } else {
            showWeatherList(weatherList);
        }
    }

    // A new region or outdated data allows another network request on resume.
    private void updateStaleFlag(AddedRegion addedRegion) {
        if (currentRegion == null) {
            weatherRequested = false;
        } else if (!RegionUtils.isSameRegion(currentRegion, addedRegion)) {
            weatherRequested = false;
        } else {
            long lastUpdate = currentRegion.weather40DaysUpdateTime;
            if (System.currentTimeMillis() - lastUpdate > 5 * 60 * 1000L) {
                weatherRequested = false;
            }
        }
    }

    private void showPlaceholder(String text, int imgRid) {
        // Hides the forecast content and shows the error page, whose retry action calls
        // onRetryClick.
        binding.frameLayout.setVisibility(View.GONE);
        binding.errorPage.showError(text, imgRid, this::onRetryClick);
    }


    private void showAbnormalState(int serviceCode) {
        DebugLogUtil.logDebug(TAG, "showPageStateAbnormal serviceCode " + serviceCode);
        // No connection (network type -1) is checked first, so it wins over any service code; code
        // 0 shows the ic_loading image, 2001 shows ic_no_weather, and any other code shows
        // ic_loading_failed.
        if (NetworkUtils.getNetworkType(getContext()) == -1) {
            showPlaceholder("网络未连接，请检查网络设置", R.drawable.ic_network_error);
        } else if (serviceCode == 0) {
            showPlaceholder("努力加载中", R.drawable.ic_loading);
        } else if (serviceCode == 2001) {
            showPlaceholder("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
        } else {
            showPlaceholder("加载失败，点击重试 ", R.drawable.ic_loading_failed);
        }
    }

    /**
     * Called only from refreshView with a non-empty list, so get(0) always has an element.
     */
    private void showWeatherList(List<Object> weatherList) {
        DebugLogUtil.logDebug(TAG, "refreshView weatherList " + weatherList.size() + ", " + weatherList.get(0));
        binding.frameLayout.setVisibility(View.VISIBLE);
        binding.weatherRecycler.setAddedRegion(currentRegion);
        binding.errorPage.hideError();
        modulesAdapter.setData(weatherList);
        // Returns to the top so each refresh starts at the first section.
        binding.weatherRecycler.scrollToPosition(0);
    }
}
