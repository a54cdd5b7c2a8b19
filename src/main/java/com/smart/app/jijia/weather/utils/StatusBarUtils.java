package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Status bar height, and taking a view out of its parent before it is added elsewhere. */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
