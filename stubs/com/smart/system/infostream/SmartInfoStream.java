// Stand-in for the maker's news SDK (SmartInfoStream), which no registry serves: it holds the
// settings the Application gives it at start.
package com.smart.system.infostream;

import android.app.Activity;
import android.app.Application;

import com.smart.system.infostream.newspagercard.view.NewsCardPagerView;

public class SmartInfoStream {
    private static final SmartInfoStream INSTANCE = new SmartInfoStream();
    static boolean supportClickableTips;
    static boolean onlyVideoWhenAuditMode;
    static boolean globalAutoPlay;

    Application application;
    SmartInfoConfig config;
    int aliveDays;
    boolean useDetailPage;
    boolean supportFullscreen;

    public static SmartInfoStream getInstance() {
        return INSTANCE;
    }

    public void init(Application application, SmartInfoConfig config) {
        this.application = application;
        this.config = config;
    }

    public static void setSupportClickableTips(boolean support) {
        supportClickableTips = support;
    }

    public static void setOnlyVideoWhenAuditMode(boolean onlyVideo) {
        onlyVideoWhenAuditMode = onlyVideo;
    }

    public static void setGlobalAutoPlay(boolean autoPlay) {
        globalAutoPlay = autoPlay;
    }

    public void setAliveDays(int aliveDays) {
        this.aliveDays = aliveDays;
    }

    public void setUseDetailPage(boolean useDetailPage) {
        this.useDetailPage = useDetailPage;
    }

    public void setSupportFullscreen(boolean supportFullscreen) {
        this.supportFullscreen = supportFullscreen;
    }

    /** A news view for the page; call create() on it to fill it. */
    public NewsCardPagerView inflateView(Activity activity, SmartInfoWidgetParams params) {
        return new NewsCardPagerView(activity, params.posId, params.darkStyle);
    }
}
