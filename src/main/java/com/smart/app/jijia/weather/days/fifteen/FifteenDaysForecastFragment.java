/*
 * Shows a fifteen-day forecast as a ViewPager of per-day pages with a TabLayout of dates, driven
 * by the activity-scoped MainViewModel. A region update starts the loads. A new day list builds a
 * fresh adapter and asks the ViewModel for the index to open, and that index then attaches the
 * adapter and moves the pager. The first attach after a new view also does one-time setup (forced
 * start page, tab listener, tab linking), tracked by pagerReady. Tabs are styled by swapping in
 * fresh DatesTabItemView custom views.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.FifteenFragmentFifteenDaysForecastBinding;
import com.smart.app.jijia.weather.days.fifteen.dates.DatesTabItemView;
import com.smart.app.jijia.weather.homeweather.BaseFragment;

import java.lang.reflect.Field;
import java.util.List;

import analytics.EventReporter;

import bean.Weather15DayBean;

public class FifteenDaysForecastFragment extends BaseFragment {
    private MainViewModel viewModel;
    private FifteenDaysFragmentAdapter pagerAdapter;
    /**
     * Position of the tab last reported as selected, or -1 before any; it is used to skip a repeat
     * selection request.
     */
    private int lastSelectedPosition = -1;
    /**
     * Stays false until the current view's pager has received its first adapter and been linked to
     * the tabs; it is reset for each new view because the fragment can outlive its view.
     */
    private boolean pagerReady = false;
    private FifteenFragmentFifteenDaysForecastBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.logDebug("FifteenDaysForecastFragment", "onCreateView...");
        pagerReady = false;
        binding = FifteenFragmentFifteenDaysForecastBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLogUtil.logDebug("FifteenDaysForecastFragment", "onViewCreated...");
        pagerReady = false;
        lastSelectedPosition = -1;
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        observeViewModel();
    }

    private void addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old custom view is cleared before the new one is set in its place; the same
                // remove-and-rebuild step is used for unselected tabs and in both refresh methods.
                tab.setCustomView(null);
                DatesTabItemView tabItemView = new DatesTabItemView(getContext());
                tabItemView.setTitle(tab.getText());
                tabItemView.setSelectedBackground();
                tab.setCustomView(tabItemView);
                //lastSelectedPosition 表示上一次切换的日期序号
                lastSelectedPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                DatesTabItemView tabItemView = new DatesTabItemView(getContext());
                tabItemView.setTitle(tab.getText());
                tabItemView.setUnselectedBackground();
                tab.setCustomView(tabItemView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Restyles only the given tab as selected; an index with no tab, such as one past the end, is
     * ignored.
     */
    private void refreshTab(int selectedPosition) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedPosition);
        if (tab == null) {
            return;
        }
        tab.setCustomView(null);
        DatesTabItemView tabItemView = new DatesTabItemView(getContext());
        tabItemView.setTitle(tab.getText());
        tabItemView.setSelectedBackground();
        tab.setCustomView(tabItemView);
    }

    private void refreshAllTabs() {
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                DatesTabItemView tabItemView = new DatesTabItemView(getContext());
                tabItemView.setTitle(tab.getText());
                tabItemView.setUnselectedBackground();
                tab.setCustomView(tabItemView);
            }
        }
    }

    private void setupAdapter(List<Weather15DayBean> days) {
        // The adapter is only stored here. selectCityPosition then sets the position LiveData, and
        // its observer, selectTargetPosition, attaches the adapter. Because the adapter is new,
        // even an unchanged index passes the repeat check there.
        pagerAdapter = new FifteenDaysFragmentAdapter(getChildFragmentManager(), days);
        viewModel.selectCityPosition(days);
    }

    private void onRegionChanged(AddedRegion region) {
        // A null region reports an event and shows a toast without starting any load, so the pages
        // keep whatever they last showed.
        if (region == null) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "weather exception");
            Toast.makeText(getContext(), "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            binding.setRegion(region);
            viewModel.loadDays(region);
            viewModel.loadDetail(region);
            viewModel.loadHourly(region);
            viewModel.loadNowWeather(region);
        }
    }

    //将ViewPager的下标定位到 指定的Position
    private void selectTargetPosition(Integer selectedPosition) {
        DebugLogUtil.logDebug("FifteenDaysForecastFragment", "selectTargetPosition start..." + selectedPosition);
        DebugLogUtil.logDebug("FifteenDaysForecastFragment", "lastSelectedItemPosition=" + lastSelectedPosition);
        // Negative indexes and a repeat of the current tab on the attached adapter are ignored.
        if (selectedPosition < 0 || (lastSelectedPosition == selectedPosition
                && binding.viewPager.getAdapter() == pagerAdapter)) {
            return;
        }
        // On the first attach for this view, the pager's private current index is set by
        // reflection before setAdapter, state saving is turned off, and the tabs are linked to the
        // pager, which builds them from the adapter's page titles.
        if (!pagerReady) {
            forceCurrentItem(selectedPosition);
            binding.viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            binding.viewPager.setSaveEnabled(false);
            addTabListener();
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } else {
            // Later day lists only swap the adapter; the tab listener added earlier stays in
            // place.
            binding.viewPager.setAdapter(pagerAdapter);
        }
        pagerReady = true;
        binding.viewPager.setCurrentItem(selectedPosition, false);
        // Every tab is styled unselected first and then the target tab selected, so the styling
        // matches selectedPosition even if no tab callback ran.
        refreshAllTabs();
        refreshTab(selectedPosition);
    }

    //默认下标的处理和修复
    private void forceCurrentItem(int item) {
        // Each class name is tried on its own; a missing class or field is logged, the other
        // attempt still runs, and the caller continues either way.
        try {
            // support v4
            Class<?> mViewPagerClazz = Class.forName("android.support.v4.view.ViewPager");
            Field mCurItem = mViewPagerClazz.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(binding.viewPager, item);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogUtil.logError("FifteenDaysForecastFragment", "setDefaultItem" + e.getLocalizedMessage());
        }

        try {
            // android x
            Class<?> mViewPagerClazz = Class.forName("androidx.viewpager.widget.ViewPager");
            Field mCurItem = mViewPagerClazz.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(binding.viewPager, item);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogUtil.logError("FifteenDaysForecastFragment", "setDefaultItem" + e.getLocalizedMessage());
        }
    }

    private void observeViewModel() {
        // 监听viewModel里的regionLiveData数据变化
        viewModel.getRegionLiveData().observe(getViewLifecycleOwner(), this::onRegionChanged);
        viewModel.getDaysLiveData().observe(getViewLifecycleOwner(), this::setupAdapter);
        viewModel.getSelectedPositionLiveData().observe(getViewLifecycleOwner(), this::selectTargetPosition);
    }
}
