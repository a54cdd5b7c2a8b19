// Stand-in for the maker's commonlib WebViewCallback, not in the tree and not served: what
// CustomWebView reports to its page (commonlib BrowserActivity implements it).
package com.smart.system.commonlib.browser;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewCallback {
    /** true: the page handled the download; false: CustomWebView downloads the file. */
    boolean handleWebViewDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /** true: the page opened the link's app itself. */
    boolean onWebViewActivityStart(WebView view, String url, String intentUri);

    void onWebViewPageFinished(WebView view, String url);

    void onWebViewPageStarted(WebView view, String url, Bitmap favicon);

    void onWebViewProgressChanged(WebView view, int newProgress);

    void onWebViewReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void onWebViewReceivedTitle(WebView view, String title);
}
