// Stand-in for the maker's commonlib CommonUtils (com.smart.system.commonlib), not in the tree and not served.
package com.smart.system.commonlib;

import java.util.Collection;
import java.util.List;

/** Null-safe list helpers. */
public class CommonUtils {

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static <T> void addAll(Collection<T> dst, Collection<? extends T> src) {
        if (dst != null && src != null) dst.addAll(src);
    }
}
