package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.util.LogUtil;

public abstract class BaseDeepLinkHandlerActivity extends BaseActivity {

    //处理跨APP的deeplink
    private boolean isMainActivityRunning() {
        Activity activity = getMainActivity();
        return activity != null;
    }

    /**
     * When the main activity is alive and the privacy policy is accepted, the link is started from
     * that activity. Otherwise the package launch intent is started with the link under the
     * "transfer_deeplink" extra, so the app goes through its normal launch first.
     */
    private void startAppAfterLaunchMainActivity(String deeplink) {
        if (isMainActivityRunning() && agreePrivacyPolicy()) {
            CommonUtils.startApp(getMainActivity(), deeplink);
        } else {
            //通过启动Intent打开APP, 并携带deeplink
            Intent launchIntent = CommonUtils.getLaunchIntentForPackage(this);
            launchIntent.putExtra("transfer_deeplink", deeplink);
            LogUtil.d(TAG, "startAppAfterLaunchMainActivity launchIntent:%s, flags:%s", launchIntent, CommonUtils.toFlagsString(launchIntent));
            CommonUtils.startApp(this, launchIntent);
        }
    }

    /**
     * getMainActivity 主Activity, 未运行时返回null
     */
    protected abstract Activity getMainActivity();

    /**
     * agreePrivacyPolicy 是否同意隐私协议
     */
    protected abstract boolean agreePrivacyPolicy();

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle metaData = CommonUtils.getMetaData(this, getComponentName());
        String schemeLegacy = null;
        String schemeNew = null;
        if (metaData != null) {
            schemeLegacy = metaData.getString("smart_app_host_legacy");//兼容之前版本的deeplink
            schemeNew = metaData.getString("scheme");
        }

        // Without a configured scheme no link can be matched, so the activity closes at once.
        if (schemeNew == null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String uriString = uri.toString();
                LogUtil.d(TAG, "uriString1:%s", uriString);

                if (schemeLegacy != null) {
                    if (uriString.startsWith("smartapp://" + schemeLegacy + "/home?deeplink=")) {
                        uriString = uri.getQueryParameter("deeplink");
                    }
                    if (uriString.startsWith("smartapp://smartinfo/customdetail")) {
                        uriString = uriString.replace("smartapp://smartinfo/customdetail", schemeNew + "://dl/smartsdk/smartinfo/customdetail");
                    } else if (uriString.startsWith("smartapp://smartinfo/detail")) {
                        uriString = uriString.replace("smartapp://smartinfo/detail", schemeNew + "://dl/smartsdk/smartinfo/detail");
                    } else if (uriString.startsWith("smartapp://"+schemeLegacy+"/home")) {
                        uriString = uriString.replace("smartapp://"+schemeLegacy+"/home", schemeNew + "://home"); //切换为新的deeplink
                    }
                }

                LogUtil.d(TAG, "uriString2:%s", uriString);

                if (uriString.startsWith(schemeNew + "://dl/")) {
                    //中转到其他APP的deeplink
                    String deepLinkAfterTransfer = uriString.replace(schemeNew + "://dl/", "").replaceFirst("/","://");
                    LogUtil.d(TAG, "uriString3:%s", deepLinkAfterTransfer);
                    startAppAfterLaunchMainActivity(deepLinkAfterTransfer);
                } else if (uriString.startsWith(schemeNew + "://home")) {
                    //smartapp://home -> smartappinternal://home
                    String deepLinkAfterTransfer = uriString.replace(schemeNew + "://home", schemeNew + "internal://home"); //切换为新的域名internal
                    LogUtil.d(TAG, "uriString4:%s", deepLinkAfterTransfer);
                    // The flags passed here ask Android to reuse an existing home activity and
                    // clear the activities above it, instead of stacking a new one.
                    CommonUtils.startApp(this, deepLinkAfterTransfer, new int[]{Intent.FLAG_ACTIVITY_SINGLE_TOP, Intent.FLAG_ACTIVITY_CLEAR_TOP});
                } else if (uriString.startsWith(schemeNew + "://internal/")) {
                    //smartapp://internal/xxx 已经是新版本的deeplink了，不需要切走，转发一下
                    String deepLinkAfterTransfer = uriString.replace(schemeNew+"://internal/", schemeNew + "internal://");
                    LogUtil.d(TAG, "uriString5:%s", deepLinkAfterTransfer);
                    startAppAfterLaunchMainActivity(deepLinkAfterTransfer);
                }
            }
        }
        // Reached for every URI, including ones that match no prefix and are simply dropped, so
        // this activity never stays on screen.
        finish();
    }
}
