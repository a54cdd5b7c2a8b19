/*
 * Supplies one page per entry in the fifteen-day list: each page is a new
 * DayWeatherForecastFragment told only its index, and each tab title is the entry's date shown as
 * month-day above weekday.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.app.jijia.weather.days.fifteen.day.DayWeatherForecastFragment;
import com.smart.app.jijia.weather.utils.TimeUtils;

import java.util.List;

import bean.Weather15DayBean;

public class FifteenDaysFragmentAdapter extends FragmentPagerAdapter {
    private final List<Weather15DayBean> days;

    public FifteenDaysFragmentAdapter(FragmentManager fm, List<Weather15DayBean> days) {
        // With this behaviour only the page on screen is resumed; pages off screen stay at
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.days = days;
    }


    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Fragment getItem(int position) {
        DayWeatherForecastFragment fragment = new DayWeatherForecastFragment();
        Bundle bundle = new Bundle();
        // The page receives just the index under the key "position", not the day data itself.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        //TabLayout的文字显示处理
        String date = days.get(position).getDate();
        String monthDay = TimeUtils.formatDayOfMonth(date);
        String weekday = TimeUtils.getWeekdayName(date);
        return monthDay + "\n" + weekday;
    }
}
