// Stand-in for the maker's commonlib CommonUtils (com.smart.system.commonlib), not in the tree and not served.
package com.smart.system.commonlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/** Null-safe list, view and stream helpers; starting the app and its deep links. */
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

    /** The meta-data of one of this app's components (activity), or null. */
    public static Bundle getMetaData(Context context, ComponentName component) {
        try {
            return context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The intent that starts this app from the launcher. */
    public static Intent getLaunchIntentForPackage(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static void startApp(Context context, String deeplink) {
        startApp(context, new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
    }

    public static void startApp(Context context, String deeplink, int[] flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        startApp(context, intent);
    }

    /** Starts the activity that takes the intent; nothing happens when no app takes it. */
    public static void startApp(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app takes this link
        }
    }

    public static String toFlagsString(Intent intent) {
        return "0x" + Integer.toHexString(intent.getFlags());
    }
}
