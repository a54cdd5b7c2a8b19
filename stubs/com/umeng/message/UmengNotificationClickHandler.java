// Stand-in for the Umeng push SDK (com.umeng.message), a push service that can't be had here.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** What the SDK calls when the user taps a pushed notification whose action is custom. */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
