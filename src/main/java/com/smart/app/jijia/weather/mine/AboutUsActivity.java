/*
 * Shows the about screen through data binding, passing this activity to the binding and the app's
 * version name as its title.
 */
package com.smart.app.jijia.weather.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.MineActivityAboutUsBinding;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.app.jijia.xin.MorningWeather.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        // DataBindingUtil both inflates the layout and sets it as content, so the binding is ready
        // before the two setters below.
        MineActivityAboutUsBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_about_us);
        binding.setActivity(this);
        binding.setTitle(AppInfoUtil.getVersionName(this));
    }
}
