/*
 * Shows the guide for adding the desktop widget. onCreate sets up the system bars, inflates the
 * bound layout and passes it the activity and app name, and each resume reports a page exposure
 * event.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.WidgetActivityPinWidgetGuidanceBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import analytics.EventReporter;

/**
 * 桌面小组件添加指引页
 */
public class DesktopWidgetPinGuidanceActivity extends BaseActivity {
    private WidgetActivityPinWidgetGuidanceBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        setSystemBarsDark(false);

        binding = DataBindingUtil.setContentView(this, R.layout.widget_activity_pin_widget_guidance);
        binding.setActivity(this);
        binding.setAppName(getResources().getString(com.qq.e.R.string.app_name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported in onResume rather than onCreate, so coming back to the page from another
        // screen counts as a new exposure.
        EventReporter.onEvent("page_exp", DataMap.create().add("page", "add_desktop_components"));
    }
}
