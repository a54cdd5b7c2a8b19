// Stand-in for the maker's commonlib MyWebViewClient, not in the tree and not served: web and file links load
// in the page; other links (tel:, mailto:, intent:, an app's scheme) open the app that takes them,
// unless CustomWebView's page opens it itself. Page events go on to CustomWebView.
package com.smart.system.commonlib.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class MyWebViewClient extends WebViewClient {

    public interface WebViewClientCallback {
        boolean onActivityStart(String url, String intentUri);

        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
    }

    private final Context context;
    private final WebViewClientCallback callback;

    public MyWebViewClient(Context context, WebViewClientCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (URLUtil.isValidUrl(url)) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
            if (!callback.onActivityStart(url, intentUri)) {
                context.startActivity(intent.addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null));
            }
        } catch (URISyntaxException | ActivityNotFoundException ignored) {
            // no app takes this link
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callback.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        callback.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        callback.onReceivedHttpError(view, request, errorResponse);
    }
}
