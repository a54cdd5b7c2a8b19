// Stand-in for the news SDK's error view, which no registry serves: only its loading text, which
// the Application sets.
package com.smart.system.infostream.widget;

public class NewsCardPagerErrorView {
    public static String LOADING_TEXT = "";
}
