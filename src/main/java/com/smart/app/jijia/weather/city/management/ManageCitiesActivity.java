/*
 * Screen for managing saved cities: it lists them, toggles an edit mode, reorders them by
 * dragging, deletes them and opens the add-city page. onCreate sets up the binding, the adapter
 * and the ItemTouchHelper, then observes the view model and triggers the first load, so the
 * observers are in place before any data arrives. Each regions update gives the same list to both
 * the adapter and the touch callback, and drags reorder that list in place. saveOrder sends that
 * list to the view model when edit mode ends, on back, before a delete and when the last city is
 * removed. Each save then reloads the list.
 */
package com.smart.app.jijia.weather.city.management;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.search.SearchCityResultListItemDecoration;
import com.smart.app.jijia.weather.city.management.sort.RegionListItemTouchHelperCallback;
import com.smart.app.jijia.weather.databinding.CityActivityManageCitiesBinding;
import com.smart.app.jijia.weather.utils.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.List;

import citylist.CityListState;

import analytics.EventReporter;

import adconfig.AdRequestConfig;

public class ManageCitiesActivity extends BaseActivity {
    private CityActivityManageCitiesBinding binding;
    private ManageCitiesViewModel viewModel;
    private InterestedRegionsAdapter adapter;
    private RegionListItemTouchHelperCallback touchCallback;
    private CommonLoadingAdHelper adHelper;

    private void initView() {
        binding.regionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterestedRegionsAdapter();
        binding.regionList.setAdapter(adapter);

        SearchCityResultListItemDecoration itemDecoration = new SearchCityResultListItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.regionList.addItemDecoration(itemDecoration);

        touchCallback = new RegionListItemTouchHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(binding.regionList);
        // Long-press dragging is turned off in the callback, so a touch on a row's order handle,
        // passed through this listener, is the only way to start a drag.
        adapter.setDragListener(itemTouchHelper::startDrag);
    }

    private void updateEditButton(boolean isInEditMode) {
        String text = isInEditMode ? "完成" : "编辑";
        binding.editButton.setText(text);
    }

    // 立即更新当前可见项目的编辑状态，不必等待下一次刷新
    private void updateItemsEditMode(boolean isInEditMode) {
        int childCount = binding.regionList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // This cast works because the adapter only ever creates InterestedRegionListItemView
            // children.
            InterestedRegionListItemView listItemView = (InterestedRegionListItemView) binding.regionList.getChildAt(i);
            if (isInEditMode) {
                listItemView.enterEdit();
            } else {
                listItemView.exitEdit();
            }
        }
    }

    /**
     * This only fires after the first toggle, because the edit-mode LiveData has no value until
     * then, so unboxing never sees null.
     */
    private void onEditStateChanged(Boolean isInEditMode) {
        updateEditButton(isInEditMode);
        trackEditClick(isInEditMode);
        updateItemsEditMode(isInEditMode);

        if (!isInEditMode) {
            // Ending edit mode is what commits the dragged order.
            saveOrder();
        }
    }

    private void onRegionsChanged(List<AddedRegion> regions) {
        if (regions.isEmpty()) {
            // 全部删完了，会跳转到添加城市页面，并关闭本页面
            // The adapter still holds the deleted city: saving that order would write it back.
            adapter.setRegions(regions);
            saveOrder();

            CityListState.onAllRemoved();

            startActivity(new Intent(this, AddCityActivity.class));
            finish();
        } else {
            // A null edit state, before any toggle, counts as not editing, and rows rebound after
            // a reload, for example after a delete, keep the current mode.
            adapter.setInEdit(Boolean.TRUE.equals(viewModel.getEditMode().getValue()));
            adapter.setRegions(regions);

            // The callback shares this exact list instance with the adapter, so its swaps change
            // the order that saveOrder later reads.
            touchCallback.setRegions(regions);
            touchCallback.setAdapter(adapter);
        }
    }

    private void showBottomAd() {
        AdRequestConfig requestConfig = new AdRequestConfig("E1019", "city_management_page_bottom");
        // The ad helper loads into adContainer, which is given View.GONE as its visibility
        // setting.
        adHelper.showLoadingAd(binding.adContainer, requestConfig, View.GONE);
    }

    private void trackEditClick(boolean isInEditMode) {
        String event = isInEditMode ? "citylist_edit_click" : "citylist_edit_finish";
        EventReporter.onEvent(event);
    }

    private void observeData() {
        viewModel.getRegions().observe(this, this::onRegionsChanged);
        viewModel.getEditMode().observe(this, this::onEditStateChanged);
    }

    public void onAddCityClick() {
        EventReporter.onEvent("citylist_addcity_click");

        // The value stays null until the first load has put a list into the LiveData.
        List<AddedRegion> regions = viewModel.getRegions().getValue();
        if (regions == null) {
            Toast.makeText(this, "出错了，请退出页面后重试", Toast.LENGTH_SHORT).show();
            DebugLogUtil.logError("ManageCitiesActivity", "addCity() regions is null");
            return;
        }

        int size = regions.size();
        // The limit is 8 cities: with 7 saved the add page opens, and with 8 a toast is shown
        // instead.
        if (size >= 8) {
            Toast.makeText(this, "已到达添加 8 个城市上限", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, AddCityActivity.class);
        startActivity(intent);
    }

    public void finishWithSave() {
        saveOrder();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSystemBars();
        setSystemBarsDark(false);

        binding = DataBindingUtil.setContentView(this, R.layout.city_activity_manage_cities);
        binding.setActivity(this);
        initView();

        viewModel = new ViewModelProvider(this).get(ManageCitiesViewModel.class);
        observeData();
        viewModel.loadRegions();

        adHelper = new CommonLoadingAdHelper(this);
        // Posting defers the ad request until after onCreate returns and the view's message queue
        // reaches it.
        binding.getRoot().post(this::showBottomAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adHelper is created in onCreate, so it always exists by the time the activity is
        // destroyed.
        adHelper.destroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back is handled on key up and returns true, so the default back handling does
                // not run and the order is saved before the activity finishes.
                finishWithSave();
                return true;
            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventReporter.onEvent("page_exp", DataMap.i()
                .put("page", "citylist"));
    }

    public void toggleEditMode() {
        viewModel.toggleEditMode();
    }

    public void saveOrder() {
        // The adapter's list reflects any drags, because the touch callback swaps items in it
        // directly.
        viewModel.saveRegionOrder(adapter.getRegions());
    }

    public void deleteRegion(AddedRegion addedRegion) {
        // The dragged order is written first, so the reload after the delete keeps it.
        saveOrder();
        viewModel.deleteRegion(addedRegion);
    }
}
