/*
 * Wraps a WebView together with a progress bar and an error view inflated from one layout. The
 * view registers itself as the callback of both its WebViewClient and WebChromeClient. It updates
 * the progress bar and error page from their events and forwards page events to an optional
 * WebViewCallback. The host must call onCreate to install the download listener and pass on
 * onPause, onResume and onDestroy. setCustomWebViewParams applies the user agent after
 * construction.
 */
package com.smart.system.commonlib.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.R;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.system.commonlib.download.DownLoadTask;
import com.smart.system.commonlib.util.LogUtil;
import com.smart.system.uikit.widget.CommonErrorView;

import java.util.Map;

/**
 * CommonLib webview组件
 */
public class CustomWebView extends FrameLayout implements MyWebViewClient.WebViewClientCallback, MyWebChromeClient.WebChromeClientCallback {

    static final String TAG = "CustomWebView";
    /**
     * Null until setCustomWebViewParams is called, which happens after the constructor has already
     * run setWebViewSettings.
     */
    @Nullable
    private CustomWebViewParams mParams;
    private final WebView mWebView;
    private CommonErrorView mErrorPage;
    private ProgressBar mProgressBar;
    private MyWebViewClient mMyWebViewClient;
    private MyWebChromeClient mMyWebChromeClient;
    /**
     * Optional listener; each forwarding method checks it for null and otherwise keeps the default
     * behavior, e.g. false for activity start.
     */
    @Nullable
    private WebViewCallback mWebViewCallback;

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.commonlib_custom_web_view, this);
        mWebView = findViewById(R.id.wv);
        mProgressBar = findViewById(R.id.webview_progress_bar);
        mErrorPage = findViewById(R.id.errorView);

        // Both clients receive this view as their callback, so their events arrive in the
        // overrides below.
        mMyWebChromeClient = new MyWebChromeClient(this);
        mWebView.setWebChromeClient(mMyWebChromeClient);

        mMyWebViewClient = new MyWebViewClient(context, this);
        mWebView.setWebViewClient(mMyWebViewClient);

        setWebViewSettings();
    }

    /**
     * 点击错误页面, 重新加载网页
     */
    private void reloadWhenCLickErrorPage() {
        // A reload is tried only in error-view state 2 and only with a network connection. Without
        // one, the page stays as it is and a toast asks the user to check the network settings.
        if (mErrorPage.getState() == 2) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                mWebView.reload();
                mErrorPage.a();
            } else {
                Toast.makeText(getContext(), "请检查网络设置", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void setWebViewSettings() {
        // A private app directory named "database" serves as the geolocation database path.
        String dir = this.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);    //允许JS执行
        webSettings.setDatabaseEnabled(true);     //设置适应Html5 的一些方法
        webSettings.setUseWideViewPort(true);    //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);    // 开启 DOM storage API 功能
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setPluginState(WebSettings.PluginState.ON); //支持插件
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setAllowFileAccess(true);                // 允许webview对文件的操作
        /**
         * 安全起见禁用raw:js 来执行文件中的js方法（加载sdcard中的html页面时要注意这里，避免js漏洞攻击） 注意：这个仅仅对于 file:// 协议的 URI 有效
         */
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取其他的本地文件 .
        // setAllowFileAccessFromFileURLs和setAllowUniversalAccessFromFileURLs接口
        // 会影响到Javascript读取本地的文件，从而可能导致util cookies 等敏感信息泄露，
        // 建议不同时允许file源访问和跨域访问，将两个参数都设置为false。
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");


        // The mixed-content and cookie settings, including third-party cookies for this WebView,
        // need API 21; the safe-browsing switch needs API 26.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            //Android5.0以上配置
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            CookieManager.setAcceptFileSchemeCookies(true);
            CookieManager.getInstance().setAcceptCookie(true);
        }

        if (sdk >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        if (mParams != null) {
            if (!TextUtils.isEmpty(mParams.getUserAgentString())) {
                webSettings.setUserAgentString(mParams.getUserAgentString());
            }
        }
    }

    private void showErrorPage() {
        // Clicking the error view calls reloadWhenCLickErrorPage, which retries only when a
        // network is available.
        mErrorPage.b("加载失败，点击重试", CommonErrorView.u, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadWhenCLickErrorPage();
            }
        });
    }

    /**
     * Exposes a Java object to page scripts under the given name, for pages loaded after the call.
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public CommonErrorView getErrorView() {
        return mErrorPage;
    }

    public final WebView getWebView() {
        return mWebView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onActivityStart(String url, String intentUri) {
        if (mWebViewCallback != null) {
            return mWebViewCallback.onWebViewActivityStart(mWebView, url, intentUri);
        }
        return false;
    }

    /**
     * Returns true when the WebView had history to go back to, telling the caller the press was
     * handled; false lets the activity close.
     */
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mErrorPage.a();
            return true;
        }
        return false;
    }

    /**
     * Must be called before loading pages that may trigger downloads. The listener asks the
     * callback first. When there is no callback or it returns false, it starts a DownLoadTask with
     * the URL and mime type.
     */
    public void onCreate() {
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.d(TAG, "onDownloadStart url[%s], userAgent[%s], contentDisposition[%s], mimetype[%s] contentLength[%d]", url, userAgent, contentDisposition, mimetype, contentLength);

                boolean handleResult = false;
                if (mWebViewCallback != null) {
                    handleResult = mWebViewCallback.handleWebViewDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                }
                if (!handleResult) {
                    new DownLoadTask(url, mimetype).download();
                }
            }
        });
    }

    /**
     * Destroys the inner WebView, after which this view can no longer load pages.
     */
    public void onDestroy() {
        mWebView.destroy();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mWebViewCallback != null) {
            mWebViewCallback.onWebViewPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mWebViewCallback != null) {
            mWebViewCallback.onWebViewPageStarted(view, url, favicon);
        }
    }

    public void onPause() {
        mWebView.onPause();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar turns INVISIBLE, which keeps its layout space; any other value, e.g. 45,
        // shows the bar filled to 45.
        if (newProgress == 100) {
            mProgressBar.setVisibility(INVISIBLE);
        } else {
            mProgressBar.setVisibility(VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
        if (mWebViewCallback != null) {
            mWebViewCallback.onWebViewProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtil.d(TAG, "onReceivedError errorCode:%d description:%s failingUrl:%s getUrl:%s getOriginalUrl:%s", errorCode, description, failingUrl, view.getUrl(), view.getOriginalUrl());
        // The error page appears only when the failing URL is the page itself, either its current
        // or its original URL. A failed sub-resource such as a single image is only logged.
        if (failingUrl != null && (failingUrl.equals(view.getUrl()) || failingUrl.equals(view.getOriginalUrl()))) {
            showErrorPage();
        } else {
            LogUtil.d(TAG, "onReceivedError 出错的url与WebView当前加载的url不一致");
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP errors never show the error page here; they are only passed on to the callback.
        LogUtil.d(TAG, "onReceivedHttpError mWebViewCallback:" + mWebViewCallback);
        if (mWebViewCallback != null) {
            mWebViewCallback.onWebViewReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mWebViewCallback != null) {
            mWebViewCallback.onWebViewReceivedTitle(view, title);
        }
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void postUrl(String url, byte[] postData) {
        mWebView.postUrl(url, postData);
    }

    public void setCustomWebViewParams(CustomWebViewParams params) {
        this.mParams = params;
        // 参数在构造之后才设置, 需要在这里应用UserAgent
        if (params != null && !TextUtils.isEmpty(params.getUserAgentString())) {
            mWebView.getSettings().setUserAgentString(params.getUserAgentString());
        }
    }

    public void setWebViewCallback(@Nullable WebViewCallback callback) {
        this.mWebViewCallback = callback;
    }

    /**
     * Sends the extra headers with this one load only; BrowserActivity routes its optional header
     * map here for GET requests.
     */
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url, additionalHttpHeaders);
    }
}
