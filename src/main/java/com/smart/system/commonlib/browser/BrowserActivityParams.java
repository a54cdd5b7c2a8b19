/*
 * Holds the options a BrowserActivity is opened with, built by chaining setters from obtain() and
 * passed as a Serializable intent extra. Every field type must therefore stay serializable.
 * Getters other than getUserAgentString are package-private and are read by the browser package
 * while it sets up the page.
 */
package com.smart.system.commonlib.browser;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

public class BrowserActivityParams implements Serializable {
    /**
     * A null color means the layout's own color is kept; BrowserActivity applies each color only
     * when it is set.
     */
    @Nullable
    @ColorInt
    private Integer actionBarTitleColorInt;
    @Nullable
    @ColorInt
    private Integer actionBarBgColorInt;
    @Nullable
    @ColorInt
    private Integer btnBackColorInt;
    /**
     * Defaults to a white status bar with dark font; the setters ignore null, so these two fields
     * stay non-null.
     */
    @ColorInt
    @NonNull
    private Integer statusBarColorInt = Color.WHITE;
    @NonNull
    private Boolean statusBarDarkFont = true;
    private String url;
    private String title;
    /**
     * When non-null, the page is loaded with POST using this text as the body, and httpHeaders are
     * not sent.
     */
    private String postData;
    private String userAgent;
    @Nullable
    private HashMap<String, String> httpHeaders;

    public static BrowserActivityParams obtain() {
        return new BrowserActivityParams();
    }

    @Nullable
    Integer getActionBarBgColorInt() {
        return actionBarBgColorInt;
    }

    @Nullable
    Integer getActionBarTitleColorInt() {
        return actionBarTitleColorInt;
    }

    @Nullable
    Integer getBtnBackColorInt() {
        return btnBackColorInt;
    }

    @Nullable
    HashMap<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    String getPostData() {
        return postData;
    }

    @NonNull
    Integer getStatusBarColorInt() {
        return statusBarColorInt;
    }

    @NonNull
    Boolean getStatusBarDarkFont() {
        return statusBarDarkFont;
    }

    String getTitle() {
        return title;
    }

    String getUrl() {
        return url;
    }

    public String getUserAgentString() {
        return userAgent;
    }

    public BrowserActivityParams setActionBarBgColorInt(Integer actionBarBgColorInt) {
        this.actionBarBgColorInt = actionBarBgColorInt;
        return this;
    }

    public BrowserActivityParams setActionBarTitleColorInt(@Nullable Integer actionBarTitleColorInt) {
        this.actionBarTitleColorInt = actionBarTitleColorInt;
        return this;
    }

    public BrowserActivityParams setAdditionalHttpHeaders(HashMap<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
        return this;
    }

    public BrowserActivityParams setBtnBackColorInt(@Nullable Integer btnBackColorInt) {
        this.btnBackColorInt = btnBackColorInt;
        return this;
    }

    public BrowserActivityParams setPostData(String postData) {
        this.postData = postData;
        return this;
    }

    /**
     * Null keeps the current value, e.g. setStatusBarColorInt(null) right after obtain() leaves
     * Color.WHITE.
     */
    public BrowserActivityParams setStatusBarColorInt(Integer colorInt) {
        if (colorInt != null) {
            this.statusBarColorInt = colorInt;
        }
        return this;
    }

    public BrowserActivityParams setStatusBarDarkFont(Boolean dark) {
        if (dark != null) {
            this.statusBarDarkFont = dark;
        }
        return this;
    }

    public BrowserActivityParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public BrowserActivityParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowserActivityParams setUserAgentString(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
