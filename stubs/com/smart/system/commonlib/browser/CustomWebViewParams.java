// Stand-in for the maker's commonlib CustomWebViewParams, not in the tree and not served: the
// settings CustomWebView applies to its page (the user agent).
package com.smart.system.commonlib.browser;

public class CustomWebViewParams {
    private String userAgentString;

    public static CustomWebViewParams obtain() {
        return new CustomWebViewParams();
    }

    public String getUserAgentString() {
        return userAgentString;
    }

    public CustomWebViewParams setUserAgentString(String userAgentString) {
        this.userAgentString = userAgentString;
        return this;
    }
}
