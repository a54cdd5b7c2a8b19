// Stand-in for the maker's news SDK (SmartInfoStream), which no registry serves: the intent of a
// news detail page. The app's detail activity takes the action below.
package com.smart.system.infostream.ui;

import android.content.Context;
import android.content.Intent;

public class DetailActivityIntentParams {
    public static final String ACTION_DETAIL = "com.smart.system.infostream.action.DETAIL";

    private final Intent intent;

    public DetailActivityIntentParams(Intent intent) {
        this.intent = intent;
    }

    public static Intent newIntent(Context context, String url, String posId, String channelId, int cp) {
        return new Intent(ACTION_DETAIL).setPackage(context.getPackageName())
                .putExtra("url", url).putExtra("posId", posId).putExtra("channelId", channelId).putExtra("cp", cp);
    }

    public String getUrl() {
        return intent.getStringExtra("url");
    }

    public String getPosId() {
        return intent.getStringExtra("posId");
    }

    public String getChannelId() {
        return intent.getStringExtra("channelId");
    }

    public int getCp() {
        return intent.getIntExtra("cp", 0);
    }
}
