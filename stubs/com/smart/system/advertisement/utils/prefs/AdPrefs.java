// Stand-in for the maker's ad SDK prefs (com.smart.system.advertisement.utils.prefs; also named from util.prefs):
// the splash's last show time and show count per ad id, in SharedPreferences.
package com.smart.system.advertisement.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {
    private static AdPrefs instance;
    private final SharedPreferences prefs;

    private AdPrefs(Context context) {
        prefs = context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized AdPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AdPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public void setLastShowTime(long time) {
        prefs.edit().putLong("last_show_time", time).apply();
    }

    public int getShowCount(String adId) {
        return prefs.getInt("show_count_" + adId, 0);
    }

    public void setShowCount(int count, String adId) {
        prefs.edit().putInt("show_count_" + adId, count).apply();
    }
}
