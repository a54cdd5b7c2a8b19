/*
 * Gives the shared deep-link base activity two hooks: privacy consent, read from the same
 * "user_auth" preference that WeatherApplication checks before init, and the main activity, taken
 * from MainActivity.getMainActivity.
 */
package com.smart.app.jijia.weather.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.base.BaseDeepLinkHandlerActivity;

import app.callback.PrefsUtil;

public class DeepLinkHandlerActivity extends BaseDeepLinkHandlerActivity
{
    @Override
    protected boolean agreePrivacyPolicy()
    {
        return PrefsUtil.getBoolean("user_auth", false);
    }

    @Override
    protected Activity getMainActivity()
    {
        return MainActivity.getMainActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
