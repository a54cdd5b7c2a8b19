/*
 * In-app browser that loads the URL-decoded data URI of its launching intent into a WebView. The
 * WebView clients hold weak references to the activity, which onDestroy clears. LinkWebViewClient
 * keeps web, file, data, about, javascript and user@host-style URLs inside the WebView, and sends
 * tel, sms, mailto and geo links to ACTION_VIEW. It parses any other URL as an intent URI and
 * launches it only if an activity resolves it. Load errors show a lazily inflated error overlay
 * whose tap retries when the network is up, and Back walks the page history first.
 */
package com.smart.app.jijia.weather.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserActivity extends BaseActivity {

    private WebView webView;
    private LinkWebViewClient webViewClient;
    private ProgressChromeClient chromeClient;
    private ProgressBar progressBar;
    private View backButton;
    private View actionBarLayout;
    private TextView titleView;
    private View errorView;

    /**
     * Mirrors whether the error overlay is visible; showErrorView, retryLoad and onBackPressed
     * keep the two in step.
     */
    private boolean showingError = false;

    private String pageUrl = null;

    /**
     * Provides the two-argument constructor that layout inflation calls.
     */
    public static class SimpleWebView extends WebView {

        public SimpleWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Does nothing until the error stub has been inflated.
     */
    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            errorView.setClickable(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Decodes the whole data URI as UTF-8, so "%20" and "+" both become spaces. A malformed escape
     * is logged and gives null, so nothing is loaded.
     */
    private String parseUrl(Intent intent) {
        String url = null;
        Uri intentUri = intent.getData();
        if (intentUri != null) {
            try {
                url = URLDecoder.decode(intentUri.toString(), "utf-8");
            } catch (Exception e) {
                Log.e("InfoBrowser", "URLDecoder.decode", e);
            }
        }
        return url;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullscreenFlags(true);

        final Intent intent = getIntent();
        if (null == intent) {
            this.finish();
            return;
        }

        // Lets the page appear over the lock screen when the caller asks for it.
        boolean showWhenLocked = intent.getBooleanExtra("showWhenLocked", false);
        if (showWhenLocked) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        setContentView(com.smart.system.webview.R.layout.activity_browser);

        webView = (WebView)findViewById(com.smart.system.webview.R.id.webview);
        progressBar = (ProgressBar)findViewById(com.smart.system.webview.R.id.webview_progress_bar);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        actionBarLayout = findViewById(R.id.actionbar_layout);
        titleView = (TextView)findViewById(R.id.title_view);

        // Both clients take weak references, so the WebView's callbacks do not keep a finished
        // activity alive.
        webView.setWebChromeClient(chromeClient = new ProgressChromeClient(this));
        webView.setWebViewClient(webViewClient = new LinkWebViewClient(this));

        // Settings are applied before the first load so they take effect for it.
        configureWebSettings();

        pageUrl = parseUrl(intent);

        Log.d("InfoBrowser", "url：" + pageUrl);
        // With no URL the activity stays open on an empty WebView.
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Moving back in history also hides the error overlay so the earlier page is visible; only
        // with no history does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
            if (showingError) {
                hideErrorView();
                showingError = false;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The references are cleared after the WebView is destroyed, so any late callback finds a
        // null activity and returns.
        super.onDestroy();
        webView.destroy();
        chromeClient.releaseActivity();
        webViewClient.releaseActivity();
    }

    private static class LinkWebViewClient extends WebViewClient {
        private static final Pattern LINK_PATTERN = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");
        private WeakReference<BrowserActivity> activityRef = null;

        public LinkWebViewClient(BrowserActivity activity) {
            activityRef = new WeakReference<BrowserActivity>(activity);
        }

        /**
         * Returns true for the four prefixes even when no app can open them (the
         * ActivityNotFoundException is only logged), so the WebView does not try to load them. It
         * returns false once the activity is gone.
         */
        private boolean handleCommonScheme(String url) {
            boolean isHandled = false;

            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")
                    || url.startsWith("geo:0,0?q=")) {
                try {
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        return false;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Log.e("InfoBrowser", "handleCommonLink", activityNotFoundException);
                }
                isHandled = true;
            }

            return isHandled;
        }

        /**
         * Adds CATEGORY_BROWSABLE and clears the component and selector, so resolution goes
         * through intent filters rather than a target named in the URL.
         */
        private static Intent parseBrowsableIntent(String url) throws URISyntaxException {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        /**
         * Launches only when resolveActivity finds a default match. Any throwable from parsing or
         * launching is logged and gives false. A missing activity gives true.
         */
        private boolean handleIntentUrl(String url) {
            boolean handled = false;

            try {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return  true;
                }

                final PackageManager pkgMan = activity.getPackageManager();
                final Intent intent = parseBrowsableIntent(url);
                ResolveInfo info =
                        pkgMan.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (info != null) {
                    activity.startActivity(intent);
                    handled = true;
                }
            } catch (Throwable throwable) {
                Log.e("InfoBrowser", "lookup", throwable);
            }

            return handled;
        }

        /**
         * Gives 0 when the activity is gone or the URI cannot be parsed.
         */
        private int countIntentHandlers(String url) {
            int count = 0;
            try {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return 0;
                }

                final Intent intent = parseBrowsableIntent(url);
                List<ResolveInfo> activities =
                        activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                count = activities.size();
            } catch (URISyntaxException e) {
                Log.e("InfoBrowser", "queryActivitiesNumber", e);
            }
            return count;
        }

        public void releaseActivity() {
            activityRef.clear();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("InfoBrowser", String.format("onReceivedError errorCode[%d] description[%s] failingUrl[%s]", errorCode, description, failingUrl));
            BrowserActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Any error code leads to the same overlay; the details are only logged.
            activity.onLoadError(errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("InfoBrowser", String.format("onReceivedSslError failingUrl[%s]", error.getUrl()));
            // Cancelling stops the load on any certificate error; no error overlay is shown for
            // it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;

            Matcher matcher = LINK_PATTERN.matcher(url);
            if (matcher.matches()) { // common schemes are loaded by the WebView itself
                result = false;
            } else if (handleCommonScheme(url)) {
                result = true;
            } else {
                int count = countIntentHandlers(url);
                Log.d("InfoBrowser", String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", count, url));
                if (count > 0) {
                    handleIntentUrl(url);
                }
                result = true;
            }

            return result;
        }
    }

    /**
     * As an inner class it also holds the outer activity, which onReceivedTitle uses directly to
     * set the title.
     */
    private class ProgressChromeClient extends WebChromeClient {
        private WeakReference<BrowserActivity> activityRef = null;

        public ProgressChromeClient(BrowserActivity activity) {
            activityRef = new WeakReference<BrowserActivity>(activity);
        }

        public void releaseActivity() {
            activityRef.clear();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            BrowserActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            titleView.setText(title);
        }
    }

    public void updateProgress(int progress) {
        // At 100 the bar is hidden; any other value shows it, for example 40 shows a bar at 40.
        if (progress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    private void configureWebSettings() {
        // Gives geolocation a database directory in the app's private storage.
        String path = getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // hide zoom button
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(path);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // File URLs may load, but scripts on file pages cannot read other files or other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("utf-8");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, mixed content uses compatibility mode and all cookies are accepted,
            // including third-party and file-scheme cookies.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            CookieManager.setAcceptFileSchemeCookies(true);

            CookieManager.getInstance().setAcceptCookie(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
    }

    /**
     * The parameters are not used; every load error leads to the same overlay.
     */
    public void onLoadError(int errorCode, String description, String failingUrl) {
        showErrorView();
    }

    private void showErrorView() {
        // Repeated errors while the overlay is showing do nothing.
        if (showingError) {
            return;
        }

        // A ViewStub can be inflated only once and leaves the layout afterwards, so the inflated
        // view is kept and reused.
        if (errorView == null) {
            errorView = ((ViewStub)findViewById(R.id.webview_error_page)).inflate();
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            });
        }

        errorView.setClickable(true);
        errorView.setVisibility(View.VISIBLE);

        showingError = true;
    }

    private void retryLoad() {
        // Taps only act while the overlay is showing.
        if (!showingError) {
            return;
        }

        // Reloads and hides the overlay only when the network is available; otherwise it shows a
        // toast asking the user to check network settings, and the overlay stays.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.reload();
            hideErrorView();
            showingError = false;
        } else {
            Toast.makeText(this, "请检查网络设置", Toast.LENGTH_LONG).show();
        }
    }
}
