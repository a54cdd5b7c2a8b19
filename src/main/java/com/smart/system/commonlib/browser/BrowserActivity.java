/*
 * Shows a web page under a simple header bar, configured by a BrowserActivityParams passed in the
 * intent. start() packs the params, and onCreate unpacks them through the overridable parseIntent
 * hook. onCreate then styles the status bar and header and loads the page into a CustomWebView
 * with GET or POST. The activity forwards its lifecycle and back presses to that view and receives
 * its page events through WebViewCallback, acting only on the title event.
 */
package com.smart.system.commonlib.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.commonlib.databinding.CommonlibActivityBrowserBinding;

/**
 * 带有header的网页
 */
public class BrowserActivity extends BaseActivity implements WebViewCallback {
    private CommonlibActivityBrowserBinding binding;
    private BrowserActivityParams mParams;

    /**
     * Builds an explicit intent limited to the caller's own package. The URL is set as intent data
     * and also kept inside the serialized params, which are what onCreate actually reads.
     */
    public static void start(Activity activity, BrowserActivityParams intentParams) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.setPackage(activity.getPackageName());
        intent.setData(Uri.parse(intentParams.getUrl()));
        intent.putExtra("params", intentParams);
        activity.startActivity(intent);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    public void onBackPressed() {
        // Back first walks the page history; the activity closes only when there is nothing left
        // to go back to.
        if (binding.webview.onBackPressed()) {
            //网页内部已处理返回
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Goes through parseIntent so a subclass can supply its own IntentParams; the status bar
        // is styled before setContentView.
        IntentParams intentParams = parseIntent(intent);
        mParams = intentParams.params;
        ImmersionBar.with(this)
                .statusBarColorInt(mParams.getStatusBarColorInt())
                .statusBarDarkFont(mParams.getStatusBarDarkFont())
                .navigationBarColorInt(Color.WHITE)
                .init();

        binding = CommonlibActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.webview.setCustomWebViewParams(CustomWebViewParams.obtain()
                .setUserAgentString(mParams.getUserAgentString()));
        binding.webview.setWebViewCallback(this);
        binding.webview.onCreate();
        // A non-null post body switches to a POST whose bytes come from String.getBytes() in the
        // platform default charset. Otherwise a GET carries the optional extra headers.
        if (mParams.getPostData() != null) {
            binding.webview.postUrl(mParams.getUrl(), mParams.getPostData().getBytes());
        } else {
            binding.webview.loadUrl(mParams.getUrl(), mParams.getHttpHeaders());
        }
        // An explicit title is set here and later blocks page titles in onWebViewReceivedTitle;
        // null colors leave the layout defaults in place.
        if (mParams.getTitle() != null) {
            binding.actionBarTitle.setText(mParams.getTitle());
            if(mParams.getActionBarTitleColorInt() != null) {
                binding.actionBarTitle.setTextColor(mParams.getActionBarTitleColorInt());
            }
        }
        if (mParams.getActionBarBgColorInt() != null) {
            binding.actionBar.setBackgroundColor(mParams.getActionBarBgColorInt());
        }
        if (mParams.getBtnBackColorInt() != null) {
            binding.btnBack.setBackgroundTintList(ColorStateList.valueOf(mParams.getBtnBackColorInt()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, ending its use by this activity.
        binding.webview.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webview.onResume();
    }

    /**
     * Returning false leaves the download to CustomWebView, which then starts its own
     * DownLoadTask.
     */
    @Override
    public boolean handleWebViewDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        return false;
    }

    @Override
    public boolean onWebViewActivityStart(WebView view, String url, String intentUri) {
        return false;
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {

    }

    @Override
    public void onWebViewPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onWebViewProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onWebViewReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onWebViewReceivedTitle(WebView view, String title) {
        // Page titles are used only when no title was given. Titles starting with "http", such as
        // a raw URL shown while loading, are skipped.
        if (mParams.getTitle() == null && title != null && !title.startsWith("http")) {
            binding.actionBarTitle.setText(title);
        }
    }

    protected IntentParams parseIntent(Intent intent) {
        return new IntentParams(intent);
    }

    /**
     * Wraps the params read from the "params" extra; a subclass overriding parseIntent can extend
     * it with more fields.
     */
    public static class IntentParams {
        BrowserActivityParams params;

        public IntentParams(Intent intent) {
            params = (BrowserActivityParams) intent.getSerializableExtra("params");
        }
    }
}
