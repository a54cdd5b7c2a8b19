// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: view sizes; dp to px
// by the display's density, rounded.
package com.smart.system.commonlib;

import android.content.Context;

public class ViewUtils {
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
