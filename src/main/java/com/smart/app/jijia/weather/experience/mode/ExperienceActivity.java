/*
 * Shows one swipeable weather page per saved region while the app is in experience mode, and sends
 * users with no saved area to the add-city screen instead. Regions flow from ExperienceViewModel's
 * LiveData into refreshView, which rebuilds the page fragments, the dot indicator, the title and
 * the selected page together. A listener on RegionAndWeatherModel triggers a reload when regions
 * change, or a refetch that jumps to a newly added region. The fragments and regions lists are
 * kept parallel, and currentPosition indexes both, so every method that changes one list must keep
 * them the same length and order.
 */
package com.smart.app.jijia.weather.experience.mode;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import citylist.CityListState;

import app.callback.ParamRunnable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.databinding.ExperienceActivityExperienceBinding;
import com.smart.app.jijia.weather.experience.mode.city.weather.CityWeatherExperienceFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.xin.MorningWeather.R;

import experience.ExperienceModeManager;

import java.util.ArrayList;
import java.util.List;

import app.region.RegionAndWeatherModel;
import app.region.RegionListener;

import app.regionutil.RegionUtils;

public class ExperienceActivity extends BaseActivity {
    private static final String TAG = "ExperienceActivity";

    private ExperienceViewModel viewModel;
    private ExperienceActivityExperienceBinding binding;
    private final List<CityWeatherExperienceFragment> fragments = new ArrayList<>();
    private final List<AddedRegion> regions = new ArrayList<>();
    private FragmentAdapter adapter;
    private OvalIndicator indicator;
    private int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no area the activity starts AddCityActivity and finishes before any layout is set,
        // so binding stays null; refreshView checks for that.
        final boolean isNewUser = CityListState.isNoArea();
        if (isNewUser) {
            startActivity(new Intent(this, AddCityActivity.class));
            finish();
            return;
        }

        initSystemBars();
        binding = DataBindingUtil.setContentView(this, R.layout.experience_activity_experience);
        binding.setActivity(this);

        initView();

        viewModel = new ViewModelProvider(this).get(ExperienceViewModel.class);

        observeRegions();
        viewModel.loadRegions();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initView; without this the static registry would keep
        // calling refreshView and loadRegions on a destroyed activity.
        RegionAndWeatherModel.removeListener(regionListener);
        super.onDestroy();
    }

    private void initView() {
        final FragmentManager fm = getSupportFragmentManager();
        // The adapter reads the activity's fragments list directly, so it needs no data of its
        // own.
        adapter = new FragmentAdapter(fm);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        RegionAndWeatherModel.addListener(regionListener);
    }

    /**
     * A new indicator is built on every refresh; the old one is removed first so only one stays in
     * contentLayout, centered below the title bar.
     */
    private void addIndicator() {
        if (indicator != null) {
            binding.contentLayout.removeView(indicator);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicator = new OvalIndicator(this);
        indicator.setPadding(3, 0, 3, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.experience_cl_title_bar);
        indicator.setLayoutParams(layoutParams);
        binding.contentLayout.addView(indicator);
    }

    private void observeRegions() {
        viewModel.getRegions().observe(this, regions -> {
            onRegionsChanged(regions);
        });
    }

    private void onRegionsChanged(final List<AddedRegion> regions) {
        refreshView(regions, null);
    }

    /**
     * Detaches the old fragments first so discarded pages can no longer call updateRegion. Then it
     * fills regions and fragments from the same list, so index i in both refers to the same
     * region, which onPageSelected and updateRegion rely on.
     */
    private void setFragments(final List<AddedRegion> regions) {
        for (CityWeatherExperienceFragment fragment : fragments) {
            fragment.setListener(null);
        }
        fragments.clear();
        this.regions.clear();
        this.regions.addAll(regions);
        for (AddedRegion region : regions) {
            CityWeatherExperienceFragment fragment = CityWeatherExperienceFragment.newInstance(region);
            fragment.setListener(fragmentListener);
            fragments.add(fragment);
        }
    }

    /**
     * Names longer than 13 characters scroll as a marquee. For example, a 14-character name starts
     * it, and a 13-character name stops it.
     */
    private void updateTitle(@NonNull final AddedRegion currentSelectedRegion) {
        DebugLogUtil.logDebug(TAG, "updateTitleView..." + currentSelectedRegion.name);

        binding.titleView.setText(currentSelectedRegion.name);

        if (binding.titleView.getText().toString().length() > 13) {
            //超过13个字符时切换为长文本样式
            binding.titleView.startMarquee();
        } else {
            binding.titleView.stopMarquee();
        }
    }

    /**
     * Rebuilds every page from the given list. A non-null currentSelectedRegion means a region was
     * just added and picks the start page; a null one keeps the current page where it can.
     */
    private void refreshView(@NonNull final List<AddedRegion> regions, @Nullable final AddedRegion currentSelectedRegion) {
        if (binding == null) return;
        DebugLogUtil.logDebug(TAG, "reRefreshView...." + currentSelectedRegion + regions.size());

        setFragments(regions);

        addIndicator();
        DebugLogUtil.logDebug(TAG, "reRefreshView....14");
        indicator.setTotalIndex(fragments.size());

        if (currentSelectedRegion != null) {
            DebugLogUtil.logDebug(TAG, "reRefreshView..." + currentSelectedRegion.name);
            updateTitle(currentSelectedRegion);


            // A selected region of type 2 opens page 0. Otherwise, if the first region is type 2,
            // the page is 1, else 0. Example: the list holds a type-2 region followed by the added
            // one, so the pager lands on page 1.
            if (currentSelectedRegion.type == 2) {
                currentPosition = 0;
            } else if (this.regions.get(0).type == 2) {
                currentPosition = 1;
            } else {
                DebugLogUtil.logDebug(TAG, "reRefreshView...11111" + currentSelectedRegion.name);
                currentPosition = 0;
            }

        } else if (fragments.size() > 0) {
            //更新当前显示位置

            if (currentPosition > fragments.size() - 1) {
                // Clamps the position when the list shrank. For example, page 3 with only 2
                // fragments left falls back to page 0.
                currentPosition = 0;
            }

            updateTitle(this.regions.get(currentPosition));

        }

        DebugLogUtil.logDebug(TAG, "reRefreshView....currentSelectedPosition=" + currentPosition);

        // Because getItemPosition returns POSITION_NONE, this makes the pager drop every page and
        // ask getItem again from the rebuilt fragments list.
        adapter.notifyDataSetChanged();

        if (fragments.size() > 0) {
            binding.viewPager.setCurrentItem(currentPosition);
            indicator.setCurrentIndex(currentPosition);
            // Only the page the pager lands on is marked focused; the others were created
            // unfocused.
            fragments.get(currentPosition).setFocusInViewPager(true);
        }
    }

    /**
     * On confirm it leaves experience mode, opens MainActivity and finishes this activity; cancel
     * only closes the dialog.
     */
    public void showExitDialog() {
        ExitExperienceModeDialog.Builder builder = new ExitExperienceModeDialog.Builder(this);
        builder.withTitle(getString(R.string.experience_exit_mode_content_complete_service));
        builder.withMessage(getString(R.string.experience_exit_mode_button_complete_service));
        builder.withListener(new ExitExperienceModeDialog.ClickListener() {
            @Override
            public void onConfirm() {
                ExperienceModeManager.exitExperienceMode();
                startActivity(new Intent(ExperienceActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        ExitExperienceModeDialog dialog = builder.build();
        dialog.show();
    }

    public void openManageCities() {
        startActivity(new Intent(this, ManageCitiesActivity.class));
    }

    /**
     * Reacts to changes in the shared region model. An added region leads to a full list fetch and
     * a jump to that region; any other refresh reloads through the ViewModel, keeping the current
     * page.
     */
    private final RegionListener regionListener = new RegionListener() {

        @Override
        public void onRegionAdded(AddedRegion region) {
            DebugLogUtil.logDebug(TAG, "addRegion");
            RegionAndWeatherModel.getInstance().fetchRegionList(new ParamRunnable<List<AddedRegion>>() {
                private void refresh(List list, AddedRegion region) {
                    refreshView(list, region);
                }

                @Override
                public void call(@Nullable List<AddedRegion> regionList) {
                    // Posting to the root view runs the rebuild on the main thread, whatever
                    // thread the fetch callback arrives on.
                    binding.getRoot().post(() -> {
                        refresh(regionList, region);
                    });
                }
            }, true);
        }

        @Override
        public void onRefreshed() {
            DebugLogUtil.logDebug(TAG, "regionChange");

            //当区域发生变化时，重新拉取区域列表
            viewModel.loadRegions();

        }
    };

    /**
     * Only updateRegion does anything here. It swaps the matching entry in regions for the page's
     * freshly saved region, so later title updates use the new object; the fragments list is left
     * as it is.
     */
    private final CityWeatherFragment.Listener fragmentListener = new CityWeatherFragment.Listener() {

        @Override
        public void onLocationReset() {

        }

        @Override
        public void onRegionUpdated(AddedRegion region, int direction) {

        }

        @Override
        public void onRegionSelected(AddedRegion region, int direction) {

        }

        @Override
        public void updateRegion(AddedRegion newRegion) {
            DebugLogUtil.logDebug(TAG, "updateRegion..." + newRegion.code + "...." + newRegion.name);
            for (int i = 0; i < regions.size(); i++) {
                if (RegionUtils.isSameRegion(regions.get(i), newRegion)) {
                    DebugLogUtil.logDebug(TAG, "updateRegion..." + newRegion.hashCode() + "....newRegion" + newRegion.hashCode() + "1111111" + regions.get(i).hashCode());
                    regions.remove(i);
                    regions.add(i, newRegion);
                    break;
                }
            }

            // The title changes only if the updated region is the one currently shown.
            AddedRegion currentSelectedRegion = regions.get(currentPosition);
            if (RegionUtils.isSameRegion(newRegion, currentSelectedRegion)) {
                updateTitle(newRegion);

            }

        }

    };

    /**
     * Keeps the indicator, the title and each page's focus flag in step with the visible page.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageSelected(final int position) {
            if (indicator != null) {
                indicator.setCurrentIndex(position);
            }
            // This runs before currentPosition is reassigned, so it still points to the page being
            // left and clears that page's focus.
            CityWeatherExperienceFragment preFragment = fragments.get(currentPosition);
            preFragment.setFocusInViewPager(false);

            currentPosition = position;
            AddedRegion currentSelectedRegion = regions.get(position);
            updateTitle(currentSelectedRegion);

            CityWeatherExperienceFragment fragment = fragments.get(position);
            DebugLogUtil.logDebug(TAG, "onPageSelected..." + fragment);
            fragment.setFocusInViewPager(true);
        }
    };

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state, so
     * only that page runs its onResume stale-data check.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {

        public FragmentAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
            super.destroyItem(container, position, object);
            DebugLogUtil.logDebug(TAG, "destroyItem..position." + position + "mFragments.size()=" + fragments.size());
        }

        @Override
        public int getItemPosition(@androidx.annotation.NonNull Object object) {
            // POSITION_NONE treats every page as removed on notifyDataSetChanged, so new fragment
            // instances always replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(final int position) {
            DebugLogUtil.logDebug(TAG, "getItem.." + position);
            // Returns null for a position past the end of the list instead of indexing out of
            // range.
            if (fragments.size() < position + 1) {
                return null;
            }

            DebugLogUtil.logDebug(TAG, "getItem.." + fragments.get(position));
            return fragments.get(position);
        }
    }
}
