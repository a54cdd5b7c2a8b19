// Stand-in for the maker's AdWebView (library not available): a plain WebView; the ad position and
// statistics arguments are kept but no ads are shown.
package com.smart.system.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, String posId, String cp, int timeoutSeconds) {
        // no ads in this stand-in
    }

    public void setStatisticsArgs(String posId, Object channelId) {
        // no ad statistics in this stand-in
    }
}
