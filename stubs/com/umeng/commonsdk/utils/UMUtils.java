// Stand-in for Umeng's common SDK utils (a network SDK the app can't reach here): the main-process
// check, answered from the process name.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
