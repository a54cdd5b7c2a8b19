/*
 * Opens the feedback web page in a WebView with JavaScript and DOM storage enabled, posting a form
 * body that identifies the user by a short ID kept in preferences. getOrCreateUserId makes and
 * saves a random UUID the first time and returns its first six characters. buildPostData turns
 * that ID into an openid field and a nickname built from its first three characters.
 */
package com.smart.app.jijia.weather.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.MineActivityFeedbackBinding;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.UUID;

import app.callback.PrefsUtil;

public class FeedbackActivity extends BaseActivity {
    private MineActivityFeedbackBinding binding;

    private String buildPostData() {
        final String userId = getOrCreateUserId();
        final String nickName;
        // IDs of three characters or fewer get the bare nickname; for example, "a1b2c3" gives the
        // suffix "a1b".
        if(TextUtils.isEmpty(userId) || userId.length() <= 3){
            nickName = "热心用户";
        } else {
            nickName = "热心用户_" + userId.substring(0,3);
        }
        return "nickname=" + nickName +"&avatar=https://txc.qq.com/static/desktop/img/products/def-product-logo.png"
                + "&openid=" + userId;
    }

    private void initView() {

        WebSettings webSettings = binding.webView.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String postData = buildPostData();
        WebViewClient webViewClient = new WebViewClient();
        binding.webView.setWebViewClient(webViewClient);
        if(TextUtils.isEmpty(postData)){
            binding.webView.loadUrl("https://txc.qq.com/products/614090");
        } else {
            binding.webView.postUrl("https://txc.qq.com/products/614090",postData.getBytes());
        }
    }

    private String getOrCreateUserId(){
        //用户 ID
        String key = "feedback_user_id";
        String userId = PrefsUtil.getString(key,"");
        if(TextUtils.isEmpty(userId)){
            userId = UUID.randomUUID().toString();
            // The full UUID is stored and only the returned copy is cut, so every call trims the
            // same stored string to the same six characters.
            PrefsUtil.applyString(key, userId);
        }
        if(userId.length() > 6){
            userId = userId.substring(0,6);
        }
        return userId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBars();
        // binding must be assigned before initView, which reads the WebView from it.
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_feedback);
        initView();
    }
}
