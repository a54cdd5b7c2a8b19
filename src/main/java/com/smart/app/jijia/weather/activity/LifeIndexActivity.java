/*
 * Shows the detail text for one of six life indices (dress, cold, fish, exercise, allergy,
 * ultraviolet) from a NowWeather passed in the launch intent. Below it is a three-column grid of
 * the indices that are present, and tapping a tile switches the detail. The shared selectedIndex
 * always holds the fixed category index 0–5, never a grid position; lifeIndexOf converts a tapped
 * position back before showSelectedIndex reads it. onCreate must run initView before
 * refreshWeatherViews so the adapter exists when the list is filled, and must create the ad helper
 * before plate ads load.
 */
package com.smart.app.jijia.weather.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.ad.InterstitialAdManager;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.ActivityLifeIndexBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.weather.utils.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

import adconfig.AdRequestConfig;

import app.region.WeatherConfigModel;

import model.GridItemListener;

import java.util.ArrayList;
import java.util.List;

public class LifeIndexActivity extends BaseActivity {

    private ActivityLifeIndexBinding binding;
    private NowWeather nowWeather;
    private MyGridAdapter adapter = null;
    /**
     * Fixed category index in the order dress, cold, fish, exercise, allergy, ultraviolet, so 0
     * shows dress; it is not a grid position.
     */
    private int selectedIndex = 0;
    private InterstitialAdManager interstitialAdManager;
    private CommonLoadingAdHelper loadingAdHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);
        // 整个页面（含子View）不参与自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // The binding must exist before initView and refreshWeatherViews, which both write to its
        // views.
        binding = ActivityLifeIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // If this extra is missing, nowWeather stays null; refreshWeatherViews then returns at
            // once and the grid is never filled.
            NowWeather optionWatch = (NowWeather) intent.getSerializableExtra("intent_erxtal_data_weather");
            if (optionWatch != null) {
                nowWeather = optionWatch;
            }
            // Read as a fixed category index; with no extra the page opens on dress (0).
            selectedIndex = intent.getIntExtra("intent_erxtal_data_which_life", 0);
        }
        // initView creates the adapter that loadLifeIndexList, reached through
        // refreshWeatherViews, calls setData on, so these two calls cannot be swapped.
        initView();
        refreshWeatherViews();
        // loadPlateAd uses loadingAdHelper, so it is created before loadPlateAds runs.
        loadingAdHelper = new CommonLoadingAdHelper(this);
        loadPlateAds();

        interstitialAdManager = InterstitialAdManager.getInstance();
        interstitialAdManager.show(this);
    }

    private void initView() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Three spans, matching the spanCount of 3 hard-coded in MyItemDecorator3; changing one
        // without the other breaks the tile spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        adapter = new MyGridAdapter(this);
        binding.leftIndexRecycler.setLayoutManager(gridLayoutManager);
        binding.leftIndexRecycler.addItemDecoration(new MyItemDecorator3());
        binding.leftIndexRecycler.setAdapter(adapter);

        adapter.setItemListener(new GridItemListener() {
            @Override
            public void onItemClick(boolean longClick, Object data, int position) {
                // position counts only the tiles shown, so it is mapped back to the fixed index.
                // The scroll reset makes the new description start at its top.
                selectedIndex = lifeIndexOf(nowWeather.getLifeIndex(), position);
                showSelectedIndex();
                binding.lifeContentScroll.smoothScrollTo(0, 0);
            }

            @Override
            public void onItemExposure(Object data, int position) {
            }
        });
    }

    /**
     * Entries are added in the same fixed order that lifeIndexOf walks, skipping null categories.
     * For example, with fish missing, grid position 2 is exercise. Reordering here without
     * changing lifeIndexOf and the showSelectedIndex switch would show the wrong category on tap.
     */
    private void loadLifeIndexList() {
        List<MyGridAdapter.LifeIndexEntry> dataList = new ArrayList<>();
        final LifeCondition lifecondition = nowWeather.getLifeIndex();

        if (lifecondition.getDress() != null) {
            MyGridAdapter.LifeIndexEntry entry = new MyGridAdapter.LifeIndexEntry();
            entry.setContent(lifecondition.getDress());
            entry.setIconRes(R.drawable.living_clothes);
            entry.setTitle("穿衣指数");
            entry.setState(1);
            dataList.add(entry);
        }
        if (lifecondition.getCold() != null) {
            MyGridAdapter.LifeIndexEntry entry = new MyGridAdapter.LifeIndexEntry();
            entry.setContent(lifecondition.getCold());
            entry.setIconRes(R.drawable.living_cold);
            entry.setTitle("感冒指数");
            entry.setState(1);
            dataList.add(entry);
        }

        if (lifecondition.getFish() != null) {
            MyGridAdapter.LifeIndexEntry entry = new MyGridAdapter.LifeIndexEntry();
            entry.setContent(lifecondition.getFish());
            entry.setIconRes(R.drawable.living_fish);
            entry.setTitle("钓鱼指数");
            entry.setState(1);
            dataList.add(entry);
        }

        if (lifecondition.getExercise() != null) {
            MyGridAdapter.LifeIndexEntry entry = new MyGridAdapter.LifeIndexEntry();
            entry.setContent(lifecondition.getExercise());
            entry.setIconRes(R.drawable.living_sport);
            entry.setTitle("晨练指数");
            entry.setState(1);
            dataList.add(entry);
        }

        if (lifecondition.getAllergy() != null) {
            MyGridAdapter.LifeIndexEntry entry = new MyGridAdapter.LifeIndexEntry();
            entry.setContent(lifecondition.getAllergy());
            entry.setIconRes(R.drawable.living_allergy);
            entry.setTitle("过敏指数");
            entry.setState(1);
            dataList.add(entry);
        }

        if (lifecondition.getUltraviolet() != null) {
            MyGridAdapter.LifeIndexEntry entry = new MyGridAdapter.LifeIndexEntry();
            entry.setContent(lifecondition.getUltraviolet());
            entry.setIconRes(R.drawable.living_ultraviolet);
            entry.setTitle("紫外线指数");
            entry.setState(1);
            dataList.add(entry);
        }

        // The whole list is replaced on each call, so calling this again does not append duplicate
        // tiles.
        adapter.setData(dataList);
    }

    /**
     * 刷新UI
     */
    private void refreshWeatherViews() {
        if (nowWeather == null) return;
        // 1 天气信息
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        if (todayWeather != null) {
            String weatherValue = todayWeather.getDayWeather();
            // The format string receives the day temperature first and the night temperature
            // second.
            String temperatureRange = getString(R.string.temperature_range,
                    todayWeather.getDayTemperature(), todayWeather.getNightTemperature());
            binding.weather.setText("当日天气：" + weatherValue + "  " + temperatureRange);
        }

        // air 空气质量
        if (nowWeather.getAqiInfo() != null) {
            binding.weatherAqi.setText("空气质量：" + nowWeather.getAqiInfo().getDesc());
        }

        //生活指数
        if (nowWeather.getLifeIndex() != null) {
            // Fills the detail for the incoming selectedIndex before the grid is built; the two
            // calls do not depend on each other.
            showSelectedIndex();
            loadLifeIndexList();
        }
    }

    private void loadPlateAd(String adPosId, ViewGroup containerView) {
        // Configs without an ad id are skipped, so their container stays as laid out.
        if (TextUtils.isEmpty(adPosId)) {
            return;
        }
        // The request is tagged "life_index" whichever container it fills.
        AdRequestConfig adRequestConfig = new AdRequestConfig(adPosId, "life_index");
        loadingAdHelper.showLoadingAd(containerView, adRequestConfig, 8);
    }

    private void loadPlateAds() {
        WeatherConfigModel model = WeatherConfigModel.getInstance();
        PlateAdConfigBean plateAdConfigBean = model.getPlateAdConfig();
        if (plateAdConfigBean == null) {
            return;
        }
        //获取广告配置
        List<PlateAdConfigBean.PlateAdCofig> lifePlateAdCofigList = plateAdConfigBean.getLifePlateAdCofigList();
        if (lifePlateAdCofigList == null || lifePlateAdCofigList.isEmpty()) {
            return;
        }

        // Each config is routed to a container by its plate id, and ids other than the two checked
        // are ignored. Two configs with the same id both load into the same container.
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig : lifePlateAdCofigList) {
            if (plateAdCofig.getPlateId().equals("life_index")) {
                loadPlateAd(plateAdCofig.adId, binding.lifeIndexAdContainer);
            } else if (plateAdCofig.getPlateId().equals("life_p_index")) {
                loadPlateAd(plateAdCofig.adId, binding.lifePlateAdContainer);
            }
        }
    }

    /**
     * The grids skip missing categories, so a tile's position is turned back into the fixed index
     * (0 dress … 5 ultraviolet) that the extra and showSelectedIndex use.
     */
    public static int lifeIndexOf(LifeCondition lifeCondition, int position) {
        // Slots follow the same fixed order as loadLifeIndexList and the showSelectedIndex switch.
        Object[] all = {lifeCondition.getDress(), lifeCondition.getCold(), lifeCondition.getFish(),
                lifeCondition.getExercise(), lifeCondition.getAllergy(), lifeCondition.getUltraviolet()};
        for (int i = 0; i < all.length; i++) {
            // Because && short-circuits, a null slot does not consume a position. Example: dress
            // present, cold null, fish present, position 1. At i=0 the 1 is decremented to 0
            // without a match, i=1 is skipped, and at i=2 the 0 matches, returning 2. A position
            // past the last present slot falls through to -1.
            if (all[i] != null && position-- == 0) return i;
        }
        return -1;
    }

    private void showSelectedIndex() {
        if (nowWeather == null) {
            return;
        }
        LifeCondition lifeCondition = nowWeather.getLifeIndex();
        if (lifeCondition == null) {
            return;
        }
        // Any value outside 0–5, such as -1 from lifeIndexOf, matches no case and leaves the
        // previous detail on screen.
        switch (selectedIndex) {
            case 0:
                final LifeCondition.LifeConditionContent dress = lifeCondition.getDress();
                binding.lifeImg.setImageResource(R.drawable.living_clothes);
                binding.lifeTitle.setText("穿衣指数：" + dress.getTitle());
                binding.lifeSuggest.setText(dress.getDesc());
                break;
            case 1:
                binding.lifeImg.setImageResource(R.drawable.living_cold);
                binding.lifeTitle.setText("感冒指数：" + lifeCondition.getCold().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getCold().getDesc());
                break;
            case 2:
                binding.lifeImg.setImageResource(R.drawable.living_fish);
                binding.lifeTitle.setText("钓鱼指数：" + lifeCondition.getFish().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getFish().getDesc());
                break;
            case 3:
                binding.lifeImg.setImageResource(R.drawable.living_sport);
                binding.lifeTitle.setText("晨练指数：" + lifeCondition.getExercise().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getExercise().getDesc());
                break;
            case 4:
                binding.lifeImg.setImageResource(R.drawable.living_allergy);
                binding.lifeTitle.setText("过敏指数：" + lifeCondition.getAllergy().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getAllergy().getDesc());
                break;
            case 5:
                binding.lifeImg.setImageResource(R.drawable.living_ultraviolet);
                binding.lifeTitle.setText("紫外线指数：" + lifeCondition.getUltraviolet().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getUltraviolet().getDesc());
                break;
        }
    }

    /**
     * Spreads fixed-width 100dp tiles across three columns so that the outer tiles touch the 16dp
     * margins and the two inner gaps are equal. Each column's left and right offsets add up to
     * lrSpac, keeping every grid cell the same size.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        int spanCount = 3;
        int itemWidthDp = 100;
        int spacingDp = 15;

        public MyItemDecorator3() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            // Column of this tile, assuming each item takes one span.
            int pos = itemPosition % spanCount;
            // 把左右的padding 也算上
            int sw = DisplayUtil.getScreenWidth(parent.getContext()) - DisplayUtil.dp2px(view.getContext(), 16) * 2;
            // Width of one grid cell before the decoration offsets are applied.
            int itemSpacing = sw / spanCount;
            int itemWidth = DisplayUtil.dp2px(view.getContext(), itemWidthDp);
            // Slack left in one cell once the tile width is taken out; it is the total offset
            // every column must use.
            int lrSpac = itemSpacing - itemWidth;
            // Gap wanted between neighbouring tiles. Example with 1080px width, 16dp = 48px and
            // 100dp = 300px: sw = 984, itemSpacing = 328, itemWidth = 300, lrSpac = 28, spacing =
            // 42. Column 0 gets 0/28, column 1 gets 14/14 and column 2 gets 28/0. The tiles then
            // sit at 0–300, 342–642 and 684–984, with 42px between each pair.
            int spacing = (sw - itemWidth * spanCount) / (spanCount - 1);
            if (pos == 0) {
                outRect.left = 0;
                outRect.right = lrSpac;
            }
            if (pos == 1) {
                // The middle column is shifted so that its left gap equals spacing, while left
                // plus right still adds up to lrSpac.
                outRect.left = spacing - lrSpac;
                outRect.right = lrSpac * 2 - spacing;
            }
            if (pos == 2) {
                outRect.left = lrSpac;
                outRect.right = 0;
            }
        }
    }
}
