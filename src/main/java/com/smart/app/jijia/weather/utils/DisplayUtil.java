/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;

/** Sizes on the screen. */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
