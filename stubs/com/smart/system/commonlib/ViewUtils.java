// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: view sizes (dp to px
// by the display's density, rounded) and the status bar's colour.
package com.smart.system.commonlib;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.WindowInsetsControllerCompat;

public class ViewUtils {
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Status and navigation bar colours; darkFont: dark status-bar icons. */
    public static void setStatusBarColor(Activity activity, int statusBarColor, int navigationBarColor, boolean darkFont) {
        activity.getWindow().setStatusBarColor(statusBarColor);
        activity.getWindow().setNavigationBarColor(navigationBarColor);
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(darkFont);
    }
}
