/*
 * Decides whether the app can ask the launcher to pin the current-weather widget, and makes that
 * request. checkPinSupport yields one of four status strings from the API level, the device brand
 * and the AppWidgetManager support flag. requestPinWidget reuses that status and, only for
 * "system_support", sends the pin request and replaces the status with "success" or
 * "launcher_notsupport". isNoWidgetAdded tells whether no instance of that widget is on the home
 * screen yet.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.system.commonlib.RomUtils;

/**
 * 提供是否支持添加桌面组件的判断
 */
public class DesktopWidgetPinHelper {
    private final Context context;
    private final AppWidgetManager appWidgetManager;

    public DesktopWidgetPinHelper(Context context) {
        this.context = context;
        appWidgetManager = AppWidgetManager.getInstance(context);
    }

    public String requestPinWidget() {
        String result = checkPinSupport();
        if (result.equals(String.valueOf("system_support"))) {
            // 支持动态固定AppWidget的启动器，才调用该API
            ComponentName myWidget = new ComponentName(context, NowWeatherWidget.class);

            Intent pinnedWidgetCallbackIntent = new Intent(context, NowWeatherWidget.class);

            pinnedWidgetCallbackIntent.setAction("com.smart.app.jijia.xin.MorningWeather.PIN_APPWIDGET_RESULT");

            // From API 31 a PendingIntent must state its mutability, and mutable lets the system
            // fill the new widget's details into the callback broadcast. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses a single PendingIntent across calls.
            int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, /*固定成功之后的回调*/pinnedWidgetCallbackIntent, flags);

            // True only means the request reached the launcher, not that the user placed the
            // widget. The outcome arrives later through the callback broadcast.
            boolean isSuccess = appWidgetManager.requestPinAppWidget(myWidget, null/*给Intent附上的Bundle*/, successCallback);
            DebugLogUtil.logDebug("NowWeatherWidget", "attemptPinWidget...result:" + isSuccess);

            result = isSuccess ? "success" : "launcher_notsupport";
        }

        return result;
    }

    public String checkPinSupport() {
        String result; // 系统版本>=8.0才支持通过代码添加桌面组件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 判断手机是否属于OPPO、一加、realme或华为
            boolean isSupport = RomUtils.isOPPO() || RomUtils.isOnePlus() || RomUtils.isRealMe() || RomUtils.isHuaWei();
            // Example: API 28 on a brand outside these four gives "phone_notsupport" without
            // querying the launcher at all.
            if (isSupport) {
                isSupport = appWidgetManager.isRequestPinAppWidgetSupported();
                result = isSupport ? "system_support" : "system_notsupport";
            } else {
                result = "phone_notsupport";
            }
        } else {
            result = "build_version_low";
        }
        return result;
    }

    public boolean isNoWidgetAdded() {
        ComponentName myWidget = new ComponentName(context, NowWeatherWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(myWidget);

        boolean isEmpty = appWidgetIds.length == 0;
        return isEmpty;
    }
}
