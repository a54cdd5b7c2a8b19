/*
 * Handles a tap on a push notification: the message's custom text is parsed as JSON into a
 * PushPayload, a click is reported, and the app opens either the deeplink target or MainActivity.
 * handleClick must run first, because it stores the Context in a field that dispatchPayload and
 * startDeeplink read; calling them directly on a fresh instance leaves that field null. A missing
 * message, an unparseable payload, an unknown type and a failed deeplink all fall back to
 * startMainActivity.
 */
package push;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.umeng.message.entity.UMessage;

import java.net.URISyntaxException;

public class PushClickHandler {
    /**
     * Overwritten on every handleClick call and read by dispatchPayload and startDeeplink.
     */
    private Context context;

    public void handleClick(Context context, UMessage msg) {
        this.context = context;
        if (msg == null) {
            startMainActivity(context);
            return;
        }
        String customContent = msg.custom;
        DebugLogUtil.logInfo("PushNotificationClickHandler", "message custom " + customContent);

        PushPayload payload = parsePayload(customContent);
        dispatchPayload(payload);
    }

    /**
     * Returns null when the text is not valid JSON for PushPayload; JSON keys without a matching
     * field are ignored and missing keys leave fields null.
     */
    public PushPayload parsePayload(String payload) {
        PushPayload pushPayload = null;
        try {
            Gson gson = new Gson();
            pushPayload = gson.fromJson(payload, PushPayload.class);
        } catch (JsonSyntaxException e) {
            DebugLogUtil.logError("PushNotificationClickHandler", "JsonSyntaxException " + payload);
        }
        return pushPayload;
    }

    public void dispatchPayload(PushPayload payload) {
        if (payload == null) {
            DebugLogUtil.logError("PushNotificationClickHandler", "parameter is null");
            startMainActivity(context);
            return;
        }

        // The click is reported for every non-null payload before its type is checked, and the
        // label comes from notificationReason, not pushType.
        PushStatistics.reportClick(payload.notificationReason);

        // Only type "2" opens the deeplink; a missing type or any other value goes to
        // MainActivity.
        if ("2".equals(payload.pushType)) {
            startDeeplink(payload);
        } else {
            DebugLogUtil.logError("PushNotificationClickHandler", "unknown type");
            startMainActivity(context);
        }

    }

    public void startMainActivity(Context context) {
        DebugLogUtil.logInfo("PushNotificationClickHandler", "default action : start MainActivity");
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because the Context may not be an Activity; CLEAR_TOP with SINGLE_TOP
        // reuses a running MainActivity instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("showSplashAd", false);
        context.startActivity(intent);
    }

    public void startDeeplink(PushPayload payload) {
        try {
            Intent intent = Intent.parseUri(payload.deeplink, Intent.URI_INTENT_SCHEME);
            // The deeplink comes from push content, so its selector is cleared and the URI grant
            // flags are stripped; the started activity gets no read or write access to this app's
            // URIs through this intent.
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("source", "pushNotificationClickHandler");
            intent.putExtra("notificationReason", payload.notificationReason);
            intent.putExtra("showSplashAd", false);
            context.startActivity(intent);
            DebugLogUtil.logError("PushNotificationClickHandler", "parse deeplink succeed, start target activity");
        } catch (URISyntaxException e) {
            DebugLogUtil.logError("PushNotificationClickHandler", "parse deeplink failed, start main activity");
            startMainActivity(context);
        } catch (ActivityNotFoundException e) {
            DebugLogUtil.logError("PushNotificationClickHandler", "target activity not found, start main activity");
            startMainActivity(context);
        } catch (Exception e) {
            DebugLogUtil.logError("PushNotificationClickHandler", "unexpected exception, start main activity");
            startMainActivity(context);
        }
    }
}
