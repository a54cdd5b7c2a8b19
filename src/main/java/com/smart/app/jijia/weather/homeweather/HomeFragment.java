/*
 * Shows one weather page per saved region in a ViewPager, keeping `regions` and `fragments`
 * aligned by index so that pager position i, regions[i] and fragments[i] all describe the same
 * region. Region lists come from RegionAndWeatherModel.fetchRegionList and are posted through
 * `handler` to refreshView, which rebuilds every page, the oval page indicator, the title and the
 * background. Each page reports header offsets and weather changes through a listener, and the
 * title text, background image and background alpha change only when the reporting region matches
 * the page at currentIndex. A location-permission hint appears only on the first page when that
 * region is located and fine-location permission is missing; tapping the title then asks that page
 * to locate again.
 */
package com.smart.app.jijia.weather.homeweather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.databinding.FragmentHomeBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.TimeUtils;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import analytics.EventReporter;
import app.callback.ParamRunnable;
import app.region.RegionAndWeatherModel;
import app.region.RegionListener;
import app.regionutil.RegionUtils;
import app.weathericon.WeatherResourceMapper;

public class HomeFragment extends BaseFragment implements RegionListener {
    /**
     * One page per entry of `regions`, in the same order; the adapter reads its count and items
     * straight from here. refreshView replaces the whole list and onDestroy empties it.
     */
    private List<CityWeatherFragment> fragments = new ArrayList<>();
    /**
     * Latest fetched region list, index-aligned with `fragments`; updateRegion may swap an entry
     * in place without rebuilding pages.
     */
    private List<AddedRegion> regions = new ArrayList<>();

    private FragmentHomeBinding binding;
    private OvalIndicator indicator;
    private FragmentAdapter adapter;

    private MainViewModel viewModel;
    /**
     * Selected position, used as an index into both lists; it survives refreshView calls and is
     * reset to 0 there when it falls out of range.
     */
    private int currentIndex = 0;

    /**
     * Fetch callbacks post here so refreshView and every view change run on the main thread,
     * whatever thread the callback arrives on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 当前是否已授予权限
     */
    private boolean locationGranted = false;

    /**
     * Called from onCreateView right after inflation; the adapter already exists because onCreate
     * built it.
     */
    private void bindListeners() {
        binding.addCityIcon.setOnClickListener(v -> {
            EventReporter.onEvent(WeatherApplication.getInstance().getApplicationContext(),
                    "citylist_click");
            Intent intent = new Intent(getActivity(), ManageCitiesActivity.class);
            startActivity(intent);
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentIndex(position);
                }

                // The old page loses focus before currentIndex moves, so this lookup uses the
                // previous index, which refreshView keeps within the fragments list.
                CityWeatherFragment oldFragment = fragments.get(currentIndex);
                oldFragment.setFocusInViewPager(false);
                currentIndex = position;

                AddedRegion region = regions.get(currentIndex);
                updateTitle(region);

                CityWeatherFragment fragment = fragments.get(currentIndex);
                DebugLogUtil.logDebug("HomeFragment", "onPageSelected..." + fragment);
                fragment.setFocusInViewPager(true);
                DebugLogUtil.logDebug("HomeFragment", "onPageSelected..." + region.name + "...." + fragment.getHeaderOffset());
                //更新背景信息
                updateBackground(region, fragment.getHeaderOffset());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter starts with an empty fragments list, so the pager shows nothing until the
        // first refreshView.
        binding.viewPager.setAdapter(adapter);
        // Title taps go to showLoadError, which acts only while the permission hint is visible.
        binding.titleLayout.setOnClickListener(v -> onTipClick(v));
    }

    private void onTipClick(View v) {
        showLoadError();
    }

    /**
     * Serves the outer `fragments` list to the pager instead of creating pages itself.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<String> titles;

        public FragmentAdapter(FragmentManager fm, List<String> titles) {
            // With this behavior only the current page reaches the resumed state; the other pages
            // are held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            DebugLogUtil.logDebug("HomeFragment", "getItem.." + position);
            // Position past the end returns null; for example, with 2 fragments position 2 gives 2
            // < 3.
            if (fragments.size() < position + 1) {
                return null;
            }
            DebugLogUtil.logDebug("HomeFragment", "getItem.." + fragments.get(position));
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            DebugLogUtil.logDebug("HomeFragment", "destroyItem..position." + position + "mFragments.size()=" + fragments.size());
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged drop and recreate all pages,
            // which is needed because refreshView builds new fragment instances each time.
            return POSITION_NONE;
        }
    }

    /**
     * Rebuilds all pages from a fresh region list. curRegion is the just-added region when called
     * after an add, and null after a plain refresh; a null binding means the view is gone and
     * nothing is done.
     */
    final void refreshView(List<AddedRegion> regions, AddedRegion curRegion) {
        // 此时视图已没有了
        if (binding == null) {
            return;
        }

        DebugLogUtil.logDebug("HomeFragment", "reRefreshView...." + curRegion + regions.size());

        // Old pages are detached first so they cannot call back with positions that belong to the
        // new list.
        clearFragmentListeners();
        this.regions.clear();
        this.regions.addAll(regions);

        fragments.clear();
        DebugLogUtil.logDebug("HomeFragment", "reRefreshView....16");
        for (AddedRegion region : regions) {
            DebugLogUtil.logDebug("HomeFragment", "reRefreshView....17");
            // Each listener reads HomeFragment.this.regions, so it sees entries later replaced by
            // updateRegion.
            CityWeatherFragment frag = CityWeatherFragment.newInstance(region);
            CityWeatherFragment.Listener listener = new CityWeatherFragment.Listener() {

                @Override
                public void onRegionSelected(AddedRegion region, int offset) {
                    if (HomeFragment.this.regions.size() <= 0) {
                        return;
                    }
                    // Bounds guard; for example, with one region and currentIndex 1, 1 < 2 and the
                    // call returns.
                    if (HomeFragment.this.regions.size() < currentIndex + 1) {
                        return;
                    }
                    if (RegionUtils.isSameRegion(region, HomeFragment.this.regions.get(currentIndex))) {
                        // The header offset from the selected page fades the background.
                        updateTitleAlpha(offset);
                    }
                }

                @Override
                public void onLocationReset() {
                    updateLocationVisibility();
                }

                @Override
                public void updateRegion(AddedRegion newRegion) {
                    DebugLogUtil.logDebug("HomeFragment", "updateRegion..." + newRegion.getId() + "...." + newRegion.name);
                    // Swaps the first matching entry in place, so indexes stay aligned with
                    // `fragments`.
                    for (int i = 0; i < HomeFragment.this.regions.size(); i++) {
                        if (RegionUtils.isSameRegion(HomeFragment.this.regions.get(i), newRegion)) {
                            DebugLogUtil.logDebug("HomeFragment", "updateRegion..." + newRegion.hashCode() + "....newRegion" + newRegion.hashCode() + "1111111" + HomeFragment.this.regions.get(i).hashCode());
                            HomeFragment.this.regions.remove(i);
                            HomeFragment.this.regions.add(i, newRegion);

                            break;
                        }
                    }
                    // The title is refreshed only when the replaced region is the selected one.
                    if (RegionUtils.isSameRegion(newRegion, HomeFragment.this.regions.get(currentIndex))) {
                        updateTitle(newRegion);
                    }
                }

                @Override
                public void onRegionUpdated(AddedRegion region, int offset) {
                    DebugLogUtil.logDebug("HomeFragment", "getItem..updateRegionWeather." + region.name + "...." + offset);
                    // Same bounds guard as onRegionSelected, since currentIndex may still refer to
                    // an older, longer list.
                    if (HomeFragment.this.regions.size()  < currentIndex + 1) {
                        return;
                    }
                    if (RegionUtils.isSameRegion(region, HomeFragment.this.regions.get(currentIndex))) {
                        updateBackground(region, offset);
                    }
                }
            };
            frag.setListener(listener);
            fragments.add(frag);
        }

        DebugLogUtil.logDebug("HomeFragment", "reRefreshView....12");
        DebugLogUtil.logDebug("HomeFragment", "reRefreshView....13");

        // A new indicator replaces the old one on every rebuild, so its total always matches the
        // new page count.
        setupIndicator();
        DebugLogUtil.logDebug("HomeFragment", "reRefreshView....14");
        indicator.setTotalIndex(fragments.size());

        // After an add, the index depends only on region types: a type-2 curRegion gives 0, and
        // otherwise a type-2 first entry gives 1, else 0. For example, [X(type 2), A, B] with
        // curRegion B selects index 1.
        if (curRegion != null) {
            DebugLogUtil.logDebug("HomeFragment", "reRefreshView..." + curRegion.name);
            updateTitle(curRegion);
            if (curRegion.type == 2) {
                currentIndex = 0;
            } else if (this.regions.get(0).type == 2) {
                currentIndex = 1;
            } else {
                DebugLogUtil.logDebug("HomeFragment", "reRefreshView...11111" + curRegion.name);
                currentIndex = 0;
            }
        } else if (fragments.size() > 0) {
            if (currentIndex > fragments.size() - 1) {
                currentIndex = 0;
            }
            AddedRegion region = this.regions.get(currentIndex);
            updateTitle(region);
            CityWeatherFragment fragment = fragments.get(currentIndex);
            updateBackground(region, fragment.getHeaderOffset());
        }

        // Runs after currentIndex is settled because registerPush acts only when index 0 is
        // selected.
        registerPush();

        DebugLogUtil.logDebug("HomeFragment", "reRefreshView....currentSelectedPosition=" + currentIndex);

        // The pager learns the new count before setCurrentItem, so the chosen index exists in it.
        adapter.notifyDataSetChanged();
        if (fragments.size() > 0) {
            binding.viewPager.setCurrentItem(currentIndex);
            indicator.setCurrentIndex(currentIndex);
            BaseFragment fragment = fragments.get(currentIndex);
            // Focus is set here directly instead of relying on onPageSelected.
            fragment.setFocusInViewPager(true);
        }
    }

    /**
     * Sends the region count as the "addcity_number" event; a null list is only logged.
     */
    public static void reportRegionsCount(List<AddedRegion> regions) {
        if (regions == null) {
            DebugLogUtil.logDebug("HomeFragment", "reportRegionsCountChanged() regions is null");
            return;
        }
        int count = regions.size();
        EventReporter.onEvent("addcity_number", DataMap.create().put("count", count));
    }

    /**
     * Fades the background by how far the header has moved relative to the screen width. For
     * example, width 1080 and offset -540 give alpha 0.5, so homeBg gets 0.5; an offset past the
     * width is clamped to 1, which makes it fully transparent.
     */
    private void updateTitleAlpha(final int offset) {
        if (getContext() == null) {
            return;
        }
        final int screenWidth = DisplayUtil.getScreenWidth(getContext());
        float alpha = (float) Math.abs(offset) / (float) (screenWidth);
        if (alpha > 1) {
            alpha = 1;
        }
        binding.homeBg.setAlpha(1 - alpha);
    }

    /**
     * Picks the day or night background for the current weather code, using 06:00 and 18:00 when
     * today's sunrise is missing.
     */
    private void updateBackground(AddedRegion region, int offset) {
        if (regions.size() <= 0) {
            return;
        }
        // Only the selected page may change the background image; Objects.equals tolerates null
        // ids.
        if (Objects.equals(region.getId(), regions.get(currentIndex).getId())) {
            CityWeatherFragment fragment = fragments.get(currentIndex);
            DebugLogUtil.logDebug("HomeFragment", "updateBgIfNeeed" + fragment);
            if (fragment.getNowWeather() != null && fragment.getNowWeather().getCurrent() != null) {
                String weather = fragment.getNowWeather().getCurrent().getWeatherCode();
                String sunUp = "06:00";
                String downUp = "18:00";
                // Sunset is taken only when sunrise is present; the sunset value itself is not
                // checked.
                if (fragment.getNowWeather().getToday() != null && !TextUtils.isEmpty(fragment.getNowWeather().getToday().getSunup())) {
                    downUp = fragment.getNowWeather().getToday().getSunset();
                    sunUp = fragment.getNowWeather().getToday().getSunup();
                }
                boolean isNight = !TimeUtils.isDayTime(downUp, sunUp, TimeUtils.getCurrentTime());
                binding.homeBg.setBackgroundResource(isNight ? WeatherResourceMapper.getNightBackground(weather) : WeatherResourceMapper.getDayBackground(weather));
            }
        }
        // The alpha update runs whether or not the background image changed.
        updateTitleAlpha(offset);
    }

    private void updateTitle(AddedRegion region) {
        DebugLogUtil.logDebug("HomeFragment", "updateTitleView..." + region.name);
        binding.locationText.setText(region.name);
        // Names longer than 13 characters scroll as a marquee.
        if (binding.locationText.getText().toString().length() > 13) {
            binding.locationText.startMarquee();
        } else {
            binding.locationText.stopMarquee();
        }
        // Only type-2 regions show the location icon.
        if(region.type == 2){
            binding.locationIcon.setVisibility(View.VISIBLE);
        }else {
            binding.locationIcon.setVisibility(View.GONE);
        }
        updateLocationVisibility();
    }

    /**
     * The indicator field always refers to the view currently attached to topLayout, centred below
     * rv_title.
     */
    private void setupIndicator() {
        if (indicator != null) {
            binding.topLayout.removeView(indicator);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicator = new OvalIndicator(getContext());
        indicator.setPadding(3, 0, 3, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.rv_title);
        indicator.setLayoutParams(params);
        binding.topLayout.addView(indicator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Built before any view exists, on the child FragmentManager, so the pages are children of
        // this fragment.
        adapter = new FragmentAdapter(childFragmentManager, null);
    }

    /**
     * Loads weather for regions[0] with the push registration id, but only when the first page is
     * selected. For example, currentIndex 1 returns at once. viewModel must already be set by
     * onViewCreated.
     */
    private void registerPush() {
        if (currentIndex >= regions.size()) {
            return;
        } else if (currentIndex != 0) {
            return;
        }

        AddedRegion localRegion = regions.get(0);
        if (localRegion == null) {
            return;
        }

        String deviceToken = PushAgent.getInstance(getContext()).getRegistrationId();

        viewModel.loadWeather(deviceToken, localRegion.code);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.logDebug("HomeFragment", "HomeFragemnt..onCreateView." + this);
        // The order matters: binding must exist before the listeners and the fetch, and this
        // fragment registers as a RegionListener for each created view until onDestroy.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        bindListeners();
        loadRegions();
        RegionAndWeatherModel.addListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pages are detached and cleared so the adapter reports zero items after destruction.
        clearFragmentListeners();
        fragments.clear();
        adapter.notifyDataSetChanged();
        RegionAndWeatherModel.removeListener(this);
    }

    /**
     * Asks the first page to locate again when the permission hint is visible and permission was
     * not granted; a false result from attemptLocate shows an error toast.
     */
    private void showLoadError() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (binding.locationPermissionText.getVisibility() == View.GONE) {
            //不可见，不处理
            return;
        }

        // This value is cached by the last updateLocationVisibility call rather than checked again
        // here.
        if (locationGranted) {
            return;
        }

        if (fragments.isEmpty()) {
            return;
        }

        CityWeatherFragment fragment = fragments.get(0);
        if (fragment == null) {
            return;
        }

        boolean b = fragment.attemptLocate();
        if (!b) {
            Toast.makeText(context, "出错了，请重启应用后再试", Toast.LENGTH_SHORT).show();
        }
    }


    private void clearFragmentListeners() {
        for (CityWeatherFragment frag : fragments) {
            frag.setListener(null);
        }
    }

    /**
     * Shows the permission hint only on page 0 for a located region lacking ACCESS_FINE_LOCATION,
     * and records the result in locationGranted.
     */
    private void updateLocationVisibility() {
        if (currentIndex != 0) {
            binding.locationPermissionText.setVisibility(View.GONE);
            return;
        }
        if (regions.isEmpty()) {
            binding.locationPermissionText.setVisibility(View.GONE);
            return;
        }
        AddedRegion region = regions.get(0);
        if (region != null && region.isLocated()) {

            Context context = getContext();
            if (context == null) {
                return;
            }

            int grant = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int visibility = View.GONE;
            if (grant == PackageManager.PERMISSION_GRANTED) {
                locationGranted = true;
            } else {
                locationGranted = false;
                visibility = View.VISIBLE;
            }
            binding.locationPermissionText.setVisibility(visibility);

        } else {
            binding.locationPermissionText.setVisibility(View.GONE);
        }
    }

    private void loadRegions() {

        RegionAndWeatherModel.getInstance().fetchRegionList(new ParamRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                // Posting defers refreshView to a later main-loop message, after onViewCreated has
                // set viewModel, even if the fetch calls back synchronously.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No context means the fragment is detached, so the rebuild is skipped.
                        if (getContext() == null) {
                            return;
                        }
                        refreshView(regions, null);
                    }
                });
            }
        }, true);
    }

    @Override
    public void onRegionAdded(AddedRegion region) {
        DebugLogUtil.logDebug("HomeFragment", "addRegion....");
        RegionCallback callback = new RegionCallback(this, region);
        RegionAndWeatherModel.getInstance().fetchRegionList(callback, true);
    }

    @Override
    public void onRefreshed() {
        DebugLogUtil.logDebug("HomeFragment", "regionChange....");
        RegionAndWeatherModel.getInstance().fetchRegionList(new ParamRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> value) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count is reported before the attachment check, so it is sent even
                        // when the view is not refreshed.
                        reportRegionsCount(value);
                        if (getContext() == null) {
                            return;
                        }
                        refreshView(value, null);
                    }
                });
            }
        }, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.logDebug("HomeFragment", "HomeFragemnt..onResume.");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so it is shared with everything else using that
        // activity's provider.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    /**
     * Returns null when currentIndex is out of range, for example when the list is empty.
     */
    public AddedRegion getCurrentRegion() {
        if (currentIndex < regions.size()) {
            return regions.get(currentIndex);
        }
        return null;
    }

}
