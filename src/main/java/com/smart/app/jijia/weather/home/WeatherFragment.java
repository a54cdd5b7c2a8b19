/*
 * Hosts a four-page ViewPager with a TabLayout whose tabs carry custom icon-and-title views, plus
 * a news button that opens the info page through MainActivity. Selecting a tab swaps its icon set,
 * calls setFocusInViewPager on the matching BaseFragment and clears backStack. The jump methods
 * switch pages and append entries to backStack, which handleBackPressed consumes from the front.
 * Region and jump tag are passed to pages through an activity-scoped MainViewModel. The top float
 * banner ad is posted on every resume, and again when WeatherConfigModel reports a config change
 * while resumed.
 */
package com.smart.app.jijia.weather.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.actmsg.ActMsgManager;
import com.smart.app.jijia.weather.actmsg.ActMsgTask;
import com.smart.app.jijia.weather.ad.TopFloatBannerAdWrapper;
import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.FragmentWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.FifteenDaysForecastFragment;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.HomeFragment;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.voice.broadcast.VoiceBroadcastActivity;
import com.smart.app.jijia.weather.widget.ViewPagerForbideMove;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.region.WeatherConfigModel;

public class WeatherFragment extends BaseFragment {
    private FragmentWeatherBinding binding;
    private MainViewModel viewModel;

    /**
     * fragments, tabIcons, tabIconsSelected and tabTitles are read in parallel by tab position, so
     * each must hold an entry for every page, or get(position) throws. Index 0 must stay a
     * HomeFragment, because the jump methods cast fragments.get(0).
     */
    private final List<Fragment> fragments = Arrays.asList(
            new HomeFragment(),
            new FifteenDaysForecastFragment(),
            new FortyDaysForecastFragment(),
            new MineFragment()
    );
    private final List<Integer> tabIcons = Arrays.asList(
            R.drawable.main_icon_tab_home,
            R.drawable.main_icon_tab_40days,
            R.drawable.main_icon_tab_canlendar,
            R.drawable.main_icon_tab_mine
    );
    private final List<Integer> tabIconsSelected = Arrays.asList(
            R.drawable.main_icon_tab_home_on,
            R.drawable.main_icon_tab_40days_on,
            R.drawable.main_icon_tab_canlendar_on,
            R.drawable.main_icon_tab_mine_on
    );
    private final List<String> tabTitles = Arrays.asList("首页", "15日天气", "日历", "我的");

    private boolean resumed;
    /**
     * Set by the config listener and never reset.
     */
    private boolean configReady = false;
    private FragmentAdapter pagerAdapter;
    /**
     * Used as a queue: entries are appended and removed from index 0. Any tab selection empties
     * it.
     */
    private List<String> backStack = new ArrayList<>();
    private TopFloatBannerAdWrapper adManager = new TopFloatBannerAdWrapper();

    private boolean pendingJump = false;
    /**
     * Updated on every page selection and read by updateNewsButton to hide the button away from
     * page 0.
     */
    private int currentPage = 0;
    /**
     * Main-looper handler for the delayed slide-in, message 102.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 102) {
                slideInNewsButton();
            }
            super.handleMessage(msg);
        }
    };

    private void initPager() {
        FragmentManager manager = getChildFragmentManager();
        pagerAdapter = new FragmentAdapter(manager, fragments, tabTitles);
        // Registered before setAdapter so the first page selection made through the adapter is
        // also seen.
        binding.weatherViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Visibility is changed here only when the config is loaded and newsEntryType is
                // 0. In other cases updateNewsButton, run on each resume, decides instead.
                if (WeatherConfigModel.getInstance().getConfig() != null
                        && WeatherConfigModel.getInstance().getConfig().newsEntryType == 0) {
                    if (position == 0) {
                        // 首页
                        binding.newsButton.setVisibility(View.VISIBLE);
                        slideInNewsButton();
                        viewModel.setHomePageHidden(false);
                    } else {
                        // 其他
                        binding.newsButton.setVisibility(View.GONE);
                        viewModel.setHomePageHidden(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.weatherViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Disables ViewPager state saving, so a recreated view does not restore the previous page
        // and starts from the selection made in initTabLayout.
        binding.weatherViewPager.setSaveEnabled(false);

        initTabLayout();

        binding.weatherViewPager.setTouchMoveListener(new ViewPagerForbideMove.TouchMoveListener() {
            @Override
            public void onStateChanged(int state) {
                // Same timing as in InfoFragment: state 3 schedules a slide-in 3000 ms later and
                // cancels any earlier one, and any other state slides the button out at once.
                if (state == 3) {
                    handler.removeMessages(102);
                    handler.sendEmptyMessageDelayed(102, 3000);
                } else {
                    handler.removeMessages(102);
                    slideOutNewsButton();
                }
            }
        });
    }

    private void slideOutNewsButton() {
        View newsButton = binding.newsButton;
        DebugLogUtil.logDebug("WeatherFragment", "newsButtonTranslationXCutdown" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        // Slides left, the opposite of InfoFragment: a width of 120 px animates translationX from
        // 0 to -80 over 200 ms. The 0f check keeps one drag from stacking slides.
        if (newsButton.getVisibility() == View.VISIBLE && newsButton.getTranslationX() == 0f) {
            // 消失
            ObjectAnimator animator = ObjectAnimator.ofFloat(newsButton, "translationX", newsButton.getTranslationX(),
                    newsButton.getTranslationX() - newsButton.getWidth() / 1.5f);
            animator.setDuration(200);
            animator.start();
        }
    }

    private void slideInNewsButton() {
        View newsButton = binding.newsButton;
        DebugLogUtil.logDebug("WeatherFragment", "newsButtonTranslationXExpand" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        // Only a negative offset, as left by slideOutNewsButton, is animated back, and the start
        // value is passed explicitly.
        if (newsButton.getVisibility() == View.VISIBLE && newsButton.getTranslationX() < 0f) {
            // 展开
            float translationEnd = 0f;
            ObjectAnimator animator = ObjectAnimator.ofFloat(newsButton, "translationX", newsButton.getTranslationX(),
                    translationEnd);
            animator.setDuration(200);
            animator.start();
        }
    }

    /**
     * Hides the button when no config is loaded, when newsEntryType is 1, or when the current page
     * is not 0; otherwise it shows it. For example, type 0 on page 2 hides it, and type 0 or 2 on
     * page 0 shows it. Only VISIBLE and GONE are switched, so an INVISIBLE button is left as it
     * is.
     */
    private void updateNewsButton() {
        if (WeatherConfigModel.getInstance().getConfig() != null) {
            if (WeatherConfigModel.getInstance().getConfig().newsEntryType == 1 || currentPage != 0) {
                if (binding.newsButton.getVisibility() == View.VISIBLE) {
                    binding.newsButton.setVisibility(View.GONE);
                }
            } else {
                if (binding.newsButton.getVisibility() == View.GONE) {
                    binding.newsButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (binding.newsButton.getVisibility() == View.VISIBLE) {
                binding.newsButton.setVisibility(View.GONE);
            }
        }
    }

    // 在MainActivity中显示顶部悬浮横幅广告
    private void showTopBannerAd() {
        // Posted from both onResume and the config listener, so it can be posted more than once.
        // Inside call, the ad is shown in this fragment's container and the task then calls
        // unregister on itself.
        ActMsgManager.getInstance().post(new ActMsgTask<MainActivity>("showTopFloatBannerAd", true, 4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity instance) {
                adManager.show(getActivity(), binding.topAdContainer);
                this.unregister();
            }
        });
    }

    private void showDataError() {
        // Skips the toast when the fragment is detached, because a Toast needs a Context.
        if (getContext() != null) {
            Toast.makeText(getContext(), "数据异常，请重新启动获取数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy by setting null, so the singleton model does not keep calling
        // into a destroyed fragment.
        WeatherConfigModel.getInstance().setConfigChangeListener(new WeatherConfigModel.ConfigChangeListener() {
            @Override
            public void onConfigChange() {
                configReady = true;
                // Shows the ad only while resumed. If the change arrives while paused, the next
                // onResume posts the ad anyway.
                if (configReady && resumed) {
                    showTopBannerAd();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWeatherBinding.inflate(inflater, container, false);
        // Scoped to the activity, so it outlives this fragment's view and is shared with anything
        // else that gets MainViewModel from the same activity. It must be set before initPager,
        // whose listeners call it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        initPager();

        binding.newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectInfoPage();
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * The listener is added before setupWithViewPager so tab selections made during setup already
     * build custom views and send focus. initTabViews skips tab 0 because its view comes from
     * onTabSelected.
     */
    private void initTabLayout() {
        final TabLayout tabLayout = binding.tabLayout;

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DebugLogUtil.logDebug("WeatherFragment", "onTabSelected" + tab.getPosition());
                // Any selection, including a user tap, discards pending back entries. The jump
                // methods therefore append after switching pages.
                backStack.clear();
                // 切换激活
                tab.setCustomView(null);
                View v = getLayoutInflater().inflate(R.layout.tab_item_view, null);
                ((ImageView) v.findViewById(R.id.image)).setBackgroundResource(tabIconsSelected.get(tab.getPosition()));
                ((TextView) v.findViewById(R.id.text)).setText(tabTitles.get(tab.getPosition()));
                int textColor = getResources().getColor(R.color.bottom_navigation_bar_list_item_text_selected);
                ((TextView) v.findViewById(R.id.text)).setTextColor(textColor);
                TextPaint paint = ((TextView) v.findViewById(R.id.text)).getPaint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0.7f);
                tab.setCustomView(v);

                ((BaseFragment) fragments.get(tab.getPosition())).setFocusInViewPager(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                DebugLogUtil.logDebug("WeatherFragment", "onTabUnselected" + tab.getPosition());
                // 切换不激活
                tab.setCustomView(null);
                View v = getLayoutInflater().inflate(R.layout.tab_item_view, null);
                ((ImageView) v.findViewById(R.id.image)).setBackgroundResource(tabIcons.get(tab.getPosition()));
                ((TextView) v.findViewById(R.id.text)).setText(tabTitles.get(tab.getPosition()));
                TextPaint paint = ((TextView) v.findViewById(R.id.text)).getPaint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0.1f);
                tab.setCustomView(v);

                // Leaving the home tab copies HomeFragment's current region into the view model
                // and clears the jump tag, so other pages read the region that was on screen.
                if (tab.getPosition() == 0) {
                    Fragment fragment = fragments.get(tab.getPosition());
                    if (fragment instanceof HomeFragment) {
                        viewModel.setRegion(((HomeFragment) fragment).getCurrentRegion());
                        viewModel.setJumpTag("");
                    }
                }

                ((BaseFragment) fragments.get(tab.getPosition())).setFocusInViewPager(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tabLayout.setupWithViewPager(binding.weatherViewPager);
        initTabViews();
        // If tab 0 is already selected, select() does not reach onTabSelected, so the next lines
        // set currentPage and the home fragment's focus directly.
        tabLayout.getTabAt(0).select();
        currentPage = 0;
        ((BaseFragment) fragments.get(0)).setFocusInViewPager(true);
    }

    private void initTabViews() {
        int tabCount = binding.tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null || i == 0) {
                continue;
            }
            tab.setCustomView(null);
            View v = getLayoutInflater().inflate(R.layout.tab_item_view, null);
            ((ImageView) v.findViewById(R.id.image)).setBackgroundResource(tabIcons.get(i));
            // The tag records the tab index on the view; only tabs 1 to 3 get one.
            v.setTag(i);
            ((TextView) v.findViewById(R.id.text)).setText(tabTitles.get(i));
            tab.setCustomView(v);
        }
    }

    public void jumpTo15DaysTab(String region) {
        // viewModel is assigned in onCreateView, so a call before the view exists shows a toast
        // and returns.
        if (viewModel == null) {
            showDataError();
            DebugLogUtil.logWarn("WeatherFragment", "jumpTo15DyasWeatherTab() view model is null");
            return;
        }
        // Region and jump tag are stored before the page switch. Selecting page 1 then unselects
        // tab 0, whose listener writes the region again and resets the jump tag to an empty
        // string.
        AddedRegion currentRegion = (((HomeFragment) fragments.get(0)).getCurrentRegion());
        viewModel.setRegion(currentRegion);
        viewModel.setJumpTag(region);

        binding.weatherViewPager.setCurrentItem(1, false);
        // Appended after setCurrentItem, whose tab selection clears backStack, so the entry
        // survives. A later back press returns to page 0.
        backStack.add("backToHome");
    }

    public void jumpToAirTab(String region) {
        if (viewModel == null) {
            showDataError();
            DebugLogUtil.logWarn("WeatherFragment", "jumpToAirTab() view model is null");
            return;
        }
        AddedRegion currentRegion = (((HomeFragment) fragments.get(0)).getCurrentRegion());
        // Does not change page; it opens AirQualityActivity for HomeFragment's current region. The
        // region argument is not read.
        Intent intent = new Intent(getContext(), AirQualityActivity.class);
        intent.putExtra("airRegionId", currentRegion.getRegionId());
        startActivity(intent);
    }

    public void jumpToCalendarTab(String from) {
        if (viewModel == null) {
            showDataError();
            DebugLogUtil.logWarn("WeatherFragment", "jumpToCalendarTab() view model is null");
            return;
        }
        AddedRegion currentRegion = (((HomeFragment) fragments.get(0)).getCurrentRegion());
        viewModel.setRegion(currentRegion);

        binding.weatherViewPager.setCurrentItem(2, false);
        // from is queued as given, and handleBackPressed acts only on two values. For example,
        // "backTo15Weather" makes back open page 1 through jumpTo15DaysTab, which queues
        // "backToHome", so a second back reaches page 0. Any other value is consumed and the press
        // falls through to the caller.
        backStack.add(from);
    }

    public void backToHomeTab() {
        binding.weatherViewPager.setCurrentItem(0, false);
    }

    public void openVoiceBroadcast() {
        Context context = getContext();
        // Returns quietly when detached, because the intent needs a Context.
        if (context == null) return ;

        Intent intent = new Intent(context, VoiceBroadcastActivity.class);
        intent.putExtra("voiceRegionId", ((HomeFragment) fragments.get(0)).getCurrentRegion().getRegionId());
        intent.putExtra("voicePlayingPosition", 0);
        context.startActivity(intent);
    }

    /**
     * Consumes at most one entry per press, the oldest. It returns true only when it changed page;
     * false tells the caller to handle back itself, including when the removed entry was
     * unrecognised.
     */
    public boolean handleBackPressed() {
        DebugLogUtil.logDebug("WeatherFragment", "onBackPressed....");
        if (backStack.size() > 0) {
            String backType = backStack.remove(0);

            DebugLogUtil.logDebug("WeatherFragment", "onBackPressed...." + backType);
            if (backType.equals("backToHome")) {
                backToHomeTab();
                return true;
            } else if (backType.equals("backTo15Weather")) {
                jumpTo15DaysTab("");
                return true;
            }
        }
        return false;
    }

    /**
     * An inner class, so getCount and getItem read the enclosing fragment's fragments list, and
     * each page is the same fragment instance every time. The resume behaviour keeps only the
     * current page RESUMED; the others stop at STARTED.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No title from the adapter; tab text comes only from the custom views built from
            // tabTitles.
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(102);
        // Clears the singleton's listener set in onCreate and drops a pending slide-in message.
        WeatherConfigModel.getInstance().setConfigChangeListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        adManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        DebugLogUtil.logDebug("WeatherFragment", "onResume...");
        // Reapplies the button rule in case the config or page changed while paused, marks the
        // info page as not showing in MainActivity, and posts the banner ad again on every resume.
        updateNewsButton();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setInfoPageShowing(false);
        }
        adManager.onResume();
        showTopBannerAd();
    }
}
