// Stand-in for the maker's commonlib CommonUtils (com.smart.system.commonlib), not in the tree and not served.
package com.smart.system.commonlib;

import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/** Null-safe list, view and stream helpers. */
public class CommonUtils {

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static <T> void addAll(Collection<T> dst, Collection<? extends T> src) {
        if (dst != null && src != null) dst.addAll(src);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
