// Stand-in for the maker's ad SDK screen util (com.smart.system.advertisement.utils.screen; also named from
// util.screen): the display's size in px.
package com.smart.system.advertisement.utils.screen;

import android.content.Context;

public class ScreenSizeUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
