/*
 * Shows an info-stream article in a web view inside a swipe-back layout. onCreate reads the URL,
 * position id, channel and cp value from the launch intent through DetailActivityIntentParams,
 * then initializes the web view and loads the URL. Back steps through web history before closing,
 * and a click on the bottom view closes the screen. The lifecycle methods pass pause and resume to
 * the web view, and onDestroy detaches and destroys it.
 */
package com.smart.app.jijia.weather.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.ActivitySmartInfoDetailBinding;
import com.smart.system.commonlib.ViewUtils;
import com.smart.system.infostream.ui.DetailActivityIntentParams;
import com.smart.system.infostream.widget.SwipeBackLayout;

public class SmartInfoDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySmartInfoDetailBinding binding;

    private DetailActivityIntentParams intentParams;

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {  // 当webview能够返回时优先执行返回操作
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.bottomView) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setStatusBarColor(this, Color.WHITE, Color.WHITE, true);
        binding = ActivitySmartInfoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        SwipeBackLayout swipeBackLayout = binding.swipeBackLayout;
        // Swipe-back is turned off on API level 26 (Android O) only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            swipeBackLayout.setSwipeEnable(false);
        }

        final Intent intent = getIntent();
        intentParams = new DetailActivityIntentParams(intent);
        String webUrl = intentParams.getUrl();
        // The suffix is appended to the intent's position id; for example "123" becomes
        // "123/8010000/1". The same id is used for init and statistics.
        String webViewPosId = intentParams.getPosId() + "/8010000/1";
        DebugLogUtil.logDebug("SmartInfoDetailActivity", "webViewPosId:" + webViewPosId + " channelId:" + intentParams.getChannelId() + ", url:" + intentParams.getUrl());
        binding.webView.init(this, webViewPosId, String.valueOf(intentParams.getCp()), 15);
        binding.webView.setStatisticsArgs(webViewPosId, intentParams.getChannelId());
        binding.webView.loadUrl(webUrl);
    }

    @Override
    public void onDestroy() {
        // The web view is detached from its parent and cleared before destroy, and super.onDestroy
        // runs last.
        if (binding.webView != null) {
            ViewParent parent = binding.webView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(binding.webView);
            }

            binding.webView.clearHistory();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

}
