// Stand-in for the maker's ad SDK density util (com.smart.system.advertisement.utils.density; also named from
// util.density and util.display): dp and px by the display's density, rounded.
package com.smart.system.advertisement.utils.density;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
