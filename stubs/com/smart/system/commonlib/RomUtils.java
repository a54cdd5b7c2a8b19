// Stand-in for the maker's commonlib RomUtils, not in the tree and not served: which phone maker's
// system this is, from the build's manufacturer and brand.
package com.smart.system.commonlib;

import android.os.Build;

public class RomUtils {

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOPPO() {
        return is("OPPO");
    }

    public static boolean isOnePlus() {
        return is("OnePlus");
    }

    public static boolean isRealMe() {
        return is("realme");
    }

    public static boolean isHuaWei() {
        return is("HUAWEI");
    }
}
