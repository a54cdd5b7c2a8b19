/*
 * Base fragment for the app's screens. It logs lifecycle steps and reports a "page_exp" event on
 * every resume. When one of the four main tab fragments resumes, it also posts a task that shows
 * an interstitial ad on MainActivity. It keeps a resumed flag, set in onResume and cleared in
 * onPause, and a view-pager focus flag that changes only through setFocusInViewPager and is
 * printed by toString.
 */
package com.smart.app.jijia.weather.homeweather;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.EventReporter;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.actmsg.ActMsgManager;
import com.smart.app.jijia.weather.actmsg.ActMsgTask;
import com.smart.app.jijia.weather.ad.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.days.fifteen.FifteenDaysForecastFragment;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;
import com.smart.app.jijia.weather.mine.MineFragment;

public class BaseFragment extends Fragment {
    private boolean hasFocusInViewPager = false;
    private boolean resumed = false;

    private void showHomeInterstitial() {
        // Posts a named ActMsgTask whose target type is MainActivity; ActMsgManager later runs
        // call with a MainActivity instance. The boolean and count arguments are passed through as
        // written.
        ActMsgManager.getInstance().post(new ActMsgTask<MainActivity>("showHomeInterstitialAd", true, 3, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity mainActivity) {
                InterstitialAdManager.getInstance().show(mainActivity);
                isMainTabFragment();
            }
        });
    }

    /**
     * Uses instanceof, so subclasses of these four fragment types also count as main tabs.
     */
    private boolean isMainTabFragment() {
        return (this instanceof HomeFragment || this instanceof FifteenDaysForecastFragment
                || this instanceof FortyDaysForecastFragment || this instanceof MineFragment);
    }

    /**
     * Only stores the flag and logs it; no other member reacts to the change here.
     */
    public void setFocusInViewPager(boolean hasFocus) {
        this.hasFocusInViewPager = hasFocus;
        DebugLogUtil.logDebug("BaseFragment", ".onFocusChangedInViewPager:" + this.hasFocusInViewPager + ", hasFocus:" + hasFocus + ", fragment:" + this.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogUtil.logDebug("BaseFragment", getClass().getSimpleName() + ".onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.logDebug("BaseFragment", getClass().getSimpleName() + ".onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.logDebug("BaseFragment", getClass().getSimpleName() + ".onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        DebugLogUtil.logDebug("BaseFragment", getClass().getSimpleName() + ".onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The page value is the runtime subclass name, so a resumed HomeFragment reports page
        // "HomeFragment". The event fires again on every resume, for example when returning from
        // another activity.
        EventReporter.onEvent(WeatherApplication.getInstance().getApplicationContext(), "page_exp", DataMap.create().put("page", getClass().getSimpleName()));
        DebugLogUtil.logDebug("BaseFragment", getClass().getSimpleName() + ".onResume");
        // A new ad task is posted on each resume of a main tab; InterstitialAdManager.show decides
        // whether an ad actually appears.
        if (isMainTabFragment()) {
            showHomeInterstitial();
        }
    }

    // Fragment state is not saved.
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.logDebug("BaseFragment", getClass().getSimpleName() + ".onStop");
    }

    @Override
    public String toString() {
        // Appends the focus flag to Fragment's default string to help with debugging.
        return super.toString() + " {mHasFocusInViewPager=" + hasFocusInViewPager + "}";
    }
}
