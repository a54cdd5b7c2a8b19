/*
 * Shows one day's detail page as a RecyclerView list built from a ForecastManager. onCreateView
 * inflates the binding, and onViewCreated then sets up the adapter, a fresh ForecastManager and
 * the MainViewModel taken from the activity's ViewModelProvider. Each onResume reads the page's
 * position argument, re-registers observers on five LiveData sources of that view model, and may
 * scroll the list. Every observer hands its value to the ForecastManager and then pushes the
 * manager's items into the adapter, but only once the manager reports ready.
 */
package com.smart.app.jijia.weather.days.fifteen.day;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.FifteenFragmentDayWeatherForecastBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.TimeUtils;

import java.util.List;

import forecast.ForecastManager;

import app.weather.display.HourlyForecastState;

import app.weather.model.BroadcastSlot;

import bean.Weather15DayBean;

public class DayWeatherForecastFragment extends BaseFragment {
	private FifteenFragmentDayWeatherForecastBinding binding;
	/**
	 * Index into the view model's day list, taken from the "position" argument. It becomes -1 when
	 * the bundle lacks the key, which makes onRegionListChanged ignore updates. With no bundle it
	 * keeps its earlier value, 0 at first.
	 */
	private int position;
	private ForecastManager forecastManager;
	private MainViewModel viewModel;
	/**
	 * The day picked from the list at position; it is attached to hourly and air-quality updates
	 * and drives the today check before scrolling.
	 */
	private Weather15DayBean currentRegion;
	private DayWeatherViewAdapter adapter;

	/**
	 * Position must be read before observers are registered, because LiveData delivers its latest
	 * value to a new observer once the owner is active, and onRegionListChanged indexes the list
	 * by position.
	 */
	@Override
	public void onResume() {
		super.onResume();
		DebugLogUtil.logDebug("DayWeatherForecastFragment", hashCode() + " onResume");
		readArguments();
		observeViewModel();
		scrollToTargetPosition();
	}

	private void observeViewModel() {
		// onResume runs on every return to the page, so the old observers are removed first;
		// otherwise each resume would add another set of callbacks.
		viewModel.getRegionLiveData().removeObservers(getViewLifecycleOwner());
		viewModel.getDaysLiveData().removeObservers(getViewLifecycleOwner());
		viewModel.getDetailLiveData().removeObservers(getViewLifecycleOwner());
		viewModel.getHourlyLiveData().removeObservers(getViewLifecycleOwner());
		viewModel.getNowWeatherLiveData().removeObservers(getViewLifecycleOwner());
		viewModel.getRegionLiveData().observe(getViewLifecycleOwner(),
				this::onAddedRegionChanged);
		viewModel.getDaysLiveData().observe(getViewLifecycleOwner(),
				this::onRegionListChanged);
		viewModel.getDetailLiveData().observe(getViewLifecycleOwner(),
				this::onAirQualityChanged);
		viewModel.getHourlyLiveData().observe(getViewLifecycleOwner(),
				hour24Lists -> onHourlyListChanged(hour24Lists));
		viewModel.getNowWeatherLiveData().observe(getViewLifecycleOwner(), weather -> onNowWeatherChanged(weather));
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		DebugLogUtil.logDebug("DayWeatherForecastFragment", hashCode() + " onViewCreated");
		initRecyclerView();
		initForecastManager();
		viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
	}

	/**
	 * Runs only for the page whose day is today. It scrolls to row 2 while the view model's
	 * initialized flag is set, otherwise to row 0. Clearing the flag afterwards makes every later
	 * call target row 0.
	 */
	private void scrollToTargetPosition() {
		if (!isCurrentLocation()) {
			return;
		}
		LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return;
		}

		int targetPosition;
		if (viewModel.isInitialized()) {
			targetPosition = 2;
		} else {
			targetPosition = 0;
		}

		layoutManager.scrollToPositionWithOffset(targetPosition, 0);
		viewModel.setInitialized(false);
	}

	private void refreshAdapterData() {
		// Until the manager reports ready, the adapter keeps its previous rows rather than showing
		// partial data.
		if (!forecastManager.isReady()) {
			return;
		}

		adapter.setItems(forecastManager.getItems());   // 重新插入数据
	}

	private void onHourlyListChanged(List<NowWeather.Hour24List> hour24Lists) {
		// Pairs the hourly list with the current day before handing both to the manager.
		forecastManager.setHourly(new HourlyForecastState(hour24Lists, currentRegion));
		refreshAdapterData();
	}

	private boolean isCurrentLocation() {
		Weather15DayBean region = this.currentRegion;
		if (region == null) {
			return false;
		}
		String id = region.getDate();
		if (id == null || id.isEmpty()) {
			return false;
		}
		// A page counts as today when its day's date equals TimeUtils.getToday(). A null or
		// empty date never counts.
		return id.equals(TimeUtils.getToday());
	}

	private void onAirQualityChanged(BroadcastSlot summary) {
		// Builds a new slot from value and label and tags that copy with the current day, so
		// setSource is never called on the object the shared LiveData holds.
		summary = new BroadcastSlot(summary.value, summary.label);
		summary.setSource(currentRegion);
		forecastManager.setAirQuality(summary);
		refreshAdapterData();
	}

	/**
	 * 观察地区列表变化
	 *
	 * @param list 15天天气预报地区列表
	 */
	private void onRegionListChanged(List<Weather15DayBean> list) {
		// Null or empty lists and a negative position are ignored, leaving the previous day in
		// place.
		if (list == null || list.isEmpty()) {
			return;
		}

		if (position < 0) {
			return;
		}

		// For example, position 3 picks the fourth day of the shared list as this page's day.
		currentRegion = list.get(position);
		if (currentRegion == null) {
			return;
		}

		forecastManager.setDayWeather(currentRegion);
		refreshAdapterData();
	}

	/**
	 * 处理当前天气数据变化
	 *
	 * @param weather 当前天气
	 */
	private void onNowWeatherChanged(NowWeather weather) {
		forecastManager.setNowWeather(weather);
		refreshAdapterData();
	}

	private void onAddedRegionChanged(AddedRegion region) {
		forecastManager.setAddedRegion(region);
		refreshAdapterData();
	}

	private void initForecastManager() {
		forecastManager = new ForecastManager();
	}

	private void initRecyclerView() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new DayWeatherViewAdapter(getActivity());
		adapter.setListener(this::onAdapterEvent);
		binding.recyclerView.setAdapter(adapter);
	}

	private void onAdapterEvent(int event) {
		// Event 1 from the adapter re-runs the scroll. Posting it to the root view defers it to a
		// later turn of the UI thread instead of running inside the adapter callback.
		switch (event) {
			case 1:
				binding.getRoot().post(this::scrollToTargetPosition);
				break;
			default:
		}
	}

	private void readArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			position = arguments.getInt("position", -1);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Inflated without attaching to the container. The binding is kept so the later setup
		// steps can reach the RecyclerView.
		binding = FifteenFragmentDayWeatherForecastBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}
}
