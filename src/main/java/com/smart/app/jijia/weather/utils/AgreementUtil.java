package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smart.app.jijia.weather.activity.BrowserActivity;

/** Opens the privacy policy and the user agreement, shipped as pages in the app's assets, in the app's browser. */
public class AgreementUtil {

    public static void openPrivacy(Context context) {
        open(context, "file:///android_asset/privacy_policy.html");
    }

    public static void openUserAgreement(Context context) {
        open(context, "file:///android_asset/user_agreement.html");
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class).setData(Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
