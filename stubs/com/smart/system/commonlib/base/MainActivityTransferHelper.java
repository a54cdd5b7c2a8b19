// Stand-in for the maker's commonlib MainActivityTransferHelper, not in the tree and not served: it
// opens the deep link that BaseDeepLinkHandlerActivity hands to the main screen as "transfer_deeplink".
package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MainActivityTransferHelper {
    public static final String EXTRA_DEEPLINK = "transfer_deeplink";

    public void onCreate(Activity activity) {
        onNewIntent(activity, activity.getIntent());
    }

    public void onNewIntent(Activity activity, Intent intent) {
        String deeplink = intent != null ? intent.getStringExtra(EXTRA_DEEPLINK) : null;
        if (TextUtils.isEmpty(deeplink)) {
            return;
        }
        intent.removeExtra(EXTRA_DEEPLINK);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(activity.getPackageName());
        try {
            activity.startActivity(view);
        } catch (ActivityNotFoundException ignored) {
            // a link this app does not handle
        }
    }
}
