/*
 * Runs the settings page: launch and push notification switches, the update check, the about and
 * feedback pages, a chat-group contact, desktop widget pinning and an ad slot. onViewCreated sets
 * up the views, creates the view model and observes its two region LiveData. A switch change
 * writes its preference and asks the view model to load a region; the observers then either show
 * the launch notification or update the push subscription. Two flags carry work across a trip to
 * system settings, and onResume handles and clears both.
 */
package com.smart.app.jijia.weather.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.MineFragmentMineBinding;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.utils.AgreementUtil;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.xin.MorningWeather.R;
import com.ssui.appupgrade.impl.MyUpgrade;
import com.umeng.message.PushAgent;

import adconfig.AdRequestConfig;
import analytics.EventReporter;
import app.callback.PrefsUtil;
import app.region.WeatherConfigModel;
import bean.CommonConfigBean;
import notification.NotificationPermissionHelper;
import settings.NotificationOpener;

public class MineFragment extends BaseFragment {
    /**
     * Preference key for the launch-notification switch; every read here treats an unset value as
     * on.
     */
    private static final String KEY_ENABLED = "notification_launch_is_on";
    private MineFragmentMineBinding binding;
    private MineViewModel viewModel;
    /**
     * Set when the user is sent to notification settings or a permission request;
     * onSettingsReturned refreshes the banner and clears it.
     */
    private boolean pendingSettingsCheck = false;
    /**
     * Set only when turning the launch switch on needed permission; applyPendingLaunchSwitch then
     * sets switch and preference from the result.
     */
    private boolean pendingNotificationResult = false;
    private NotificationPermissionHelper notificationHelper;
    private AppLaunchNotificationHelper launchNotificationHelper;
    private CommonLoadingAdHelper adHelper;
    private String appKey;
    private String appId;

    private void loadCredentials() {
        final CommonConfigBean config = WeatherConfigModel.getInstance().getConfig();
        // Both values fall back together when either is empty, so a config with only one of them
        // set is fully replaced by the fixed strings.
        if (config != null) {
            appKey = config.qqGroupKey;
            appId = config.qqGroup;
        }
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appId)) {
            appKey = "YOUR_QQ_GROUP_KEY";
            appId = "YOUR_QQ_GROUP_NUMBER";
        }
    }

    private void bindLaunchSwitch() {
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not fire onLaunchSwitchChanged.
        boolean isOn = PrefsUtil.getBoolean(KEY_ENABLED, true);
        binding.launchNotificationSwitch.setChecked(isOn);
        binding.launchNotificationSwitch.setOnCheckedChangeListener(this::onLaunchSwitchChanged);
    }

    private void bindPushSwitch() {
        // Same ordering as the launch switch: restoring the saved state does not call
        // setPushEnabled.
        boolean isOn = PrefsUtil.getBoolean("notification_push_is_on", true);
        binding.pushNotificationSwitch.setChecked(isOn);
        binding.pushNotificationSwitch.setOnCheckedChangeListener(this::onPushSwitchChanged);
    }

    private void setupViews() {
        // notificationHelper is created here, so setupViews must run before any switch change or
        // onResume uses it.
        notificationHelper = new NotificationPermissionHelper();
        updateNotificationBanner();
        bindLaunchSwitch();
        bindPushSwitch();
        binding.setNotificationEnabled(isLegacySdk());
    }

    private boolean openQqChat(String key) {
        Intent intent = new Intent();
        // NEW_TASK opens the chat app in its own task; any exception from startActivity, such as
        // no app for the scheme, is returned as false.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it exists before the posted showMiddleAd runs and until
        // onDestroy releases it.
        adHelper = new CommonLoadingAdHelper(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adHelper.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings check runs before the pending switch, so the banner is refreshed first;
        // each step does nothing unless its flag was set.
        onSettingsReturned();
        applyPendingLaunchSwitch();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Must run before setQqGroup below reads appId.
        loadCredentials();
        showNotificationForbiddenHint();
        binding.setFragment(this);
        binding.setVersion(AppInfoUtil.getVersionName(getContext()));
        binding.setQqGroup(appId);
        launchNotificationHelper = new AppLaunchNotificationHelper(getContext());

        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed while
        // the view model lives on.
        observeRegions();

        // Posting runs the ad request on a later main-thread pass, after the setup in this method
        // has finished.
        binding.getRoot().post(this::showMiddleAd);
    }

    public void checkForUpdate() {
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(WeatherApplication.getInstance());
        DebugLogUtil.logDebug("MineFragment", "checkWhetherNewVersionPublished() isNetworkAvailable:" + isNetworkAvailable);
        // Without a network the method shows a toast and returns before the timestamp is saved.
        if (!isNetworkAvailable) {
            Toast.makeText(getActivity(), "请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }

        MyUpgrade upgrade = MyUpgrade.getInstance();
        upgrade.init(getActivity());
        upgrade.setIsIncUpgrade(true);
        upgrade.setChannel(WeatherApplication.getChannel());
        upgrade.setAbi("armeabi-v7a,arm64-v8a");
        upgrade.setOnCheckListener(this::onUpgradeChecked);
        upgrade.checVersion();
        // The last-check time is saved when the check starts, not when its result arrives.
        PrefsUtil.applyLong("last_check_upgrade_time", System.currentTimeMillis());
    }

    private void onUpgradeChecked(boolean haveNewVersion) {
        DebugLogUtil.logDebug("MineFragment", "MyUpgrade...onCheckResult.." + haveNewVersion);
        Context context = getActivity();
        // Only the no-update case shows a message here, and only while the fragment still has an
        // activity.
        if (!haveNewVersion && context != null) {
            Toast.makeText(context, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    public void openAboutUs() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    public void openFeedback() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    public void showQqServiceDialog() {
        Context context = getContext();
        if (context == null) return;
        new ConfirmDialog(context, this::onCustomerServiceConfirmed).show();
    }

    private void onCustomerServiceConfirmed() {
        // appKey comes from loadCredentials; if the chat cannot be started, the user is told to
        // install the client.
        if (!openQqChat(appKey)) {
            Toast.makeText(getContext(), "请先安装手 Q 客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public void openNotificationSettings() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        NotificationOpener.open(context);
        // Flagged after opening, so the next onResume refreshes the banner and may load the launch
        // region.
        pendingSettingsCheck = true;
    }

    private void onLaunchSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        setLaunchNotification(isChecked);
    }

    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        setPushEnabled(isChecked);
    }

    public void openPrivacyPage() {
        AgreementUtil.openPrivacy(getContext());
    }

    public void openUserAgreementPage() {
        AgreementUtil.openUserAgreement(getContext());
    }

    public void addDesktopWidget() {
        // actionRes starts true, so the guidance page opens in every case except a successful
        // system pin; for example, an already added widget records "widget_added" and still opens
        // guidance.
        boolean actionRes = true;
        String checkPinResult = null;
        String addWidgetText = null;
        DesktopWidgetPinHelper desktopWidgetPinHelper = new DesktopWidgetPinHelper(getContext());
        if (desktopWidgetPinHelper.isNoWidgetAdded()) {
            checkPinResult = desktopWidgetPinHelper.checkPinSupport();
            //系统支持在桌面添加组件。
            if (checkPinResult.equals("system_support")) {
                addWidgetText = desktopWidgetPinHelper.requestPinWidget();
                //如果添加小部件成功，则不打开引导页
                if (addWidgetText.equals("success")) {
                    actionRes = false;
                }
            } else {
                addWidgetText = "phone_notsupport";
            }
        } else {
            addWidgetText = "widget_added";
        }
        //如果参数为 true，则打开引导页
        if (actionRes) {
            startActivity(new Intent(getContext(), DesktopWidgetPinGuidanceActivity.class));
        }
        //事件上报
        recordWidgetPin(addWidgetText);
    }

    private void showMiddleAd() {
        AdRequestConfig requestConfig = new AdRequestConfig("E1019", "mine_page_middle");
        adHelper.showLoadingAd(binding.adContainer, requestConfig, 8);
    }

    private void recordWidgetPin(String pinResult) {
        // The counter starts at 1 and grows with each report; values above 60 are sent as "60+",
        // so a stored 61 reports "60+" and saves 62.
        int widgetPinClickTimes = PrefsUtil.getInt("widget_pin_click_times", 1);
        String countText = String.valueOf(widgetPinClickTimes);
        if (widgetPinClickTimes > 60) {
            countText = 60 + "+";
        }
        EventReporter.onEvent("widget_within_app", DataMap.create().put("pin_result", pinResult).put("count", countText));
        PrefsUtil.applyInt("widget_pin_click_times", widgetPinClickTimes + 1);
    }

    private void showNotificationForbiddenHint() {
        String message = getString(R.string.mine_notification_forbidden_message);
        // Styling runs from just after the first "。" to the end; with no such mark, indexOf gives
        // -1, start becomes 0 and the whole message is styled.
        int start = message.indexOf("。") + 1;
        int end = message.length();
        SpannableString spannable = new SpannableString(message);
        // 设置前景色
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mine_primary_color))
                , start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置粗体
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannable.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.headerText.setText(spannable);
    }

    private void observeRegions() {
        viewModel.getPushRegion().observe(getViewLifecycleOwner(), this::onPushRegionChanged);
        viewModel.getLaunchRegion().observe(getViewLifecycleOwner(), this::onLaunchRegionChanged);
    }

    /**
     * Returns the system state as well as setting the banner, so onSettingsReturned can decide
     * whether to load the launch region.
     */
    private boolean updateNotificationBanner() {
        Context context = getContext();
        if (context == null) return false;
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isEnabled) {
            binding.notificationForbiddenLayout.setVisibility(View.GONE);
        } else {
            binding.notificationForbiddenLayout.setVisibility(View.VISIBLE);
        }
        return isEnabled;
    }

    // 系统版本低于 Android 8.1 时为 true
    private boolean isLegacySdk() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }

    private void applyPendingLaunchSwitch() {
        if (!pendingNotificationResult) return;
        // Only the permission result decides the switch, whatever the user did on the permission
        // screen.
        if (notificationHelper.hasPermission(getContext())) {
            // Checking the switch here fires the listener with true, which stores on and loads the
            // launch region through setLaunchNotification.
            binding.launchNotificationSwitch.setChecked(true);
            PrefsUtil.applyBoolean(KEY_ENABLED, true);
        } else {
            binding.launchNotificationSwitch.setChecked(false);
            PrefsUtil.applyBoolean(KEY_ENABLED, false);
        }
        pendingNotificationResult = false;
    }

    private void setLaunchNotification(boolean fromUser) {
        // The parameter holds the switch's new checked state passed by the listener.
        if (fromUser) {
            if (notificationHelper.hasPermission(getContext())) {
                binding.launchNotificationSwitch.setChecked(true);
                PrefsUtil.applyBoolean(KEY_ENABLED, true);
                viewModel.syncLaunchRegion();
            } else {
                // 设置 buttonView 状态为 false
                binding.launchNotificationSwitch.setChecked(false);
                notificationHelper.requestPermission(getContext());
                pendingNotificationResult = true;
                pendingSettingsCheck = true;
            }
        } else {// 关闭通知，停止发送通知
            PrefsUtil.applyBoolean(KEY_ENABLED, false);
            launchNotificationHelper.cancel();
        }
    }

    private void refreshLaunchRegions() {
        // Uses the same default of on as bindLaunchSwitch, so a never-touched switch loads the
        // region.
        if (PrefsUtil.getBoolean(KEY_ENABLED, true)) {
            viewModel.syncLaunchRegion();
        }
    }

    /**
     * 用于接收用户从系统通知设置返回、返回应用时的事件。
     */
    private void onSettingsReturned() {
        if (!pendingSettingsCheck) return;

        boolean isEnabled = updateNotificationBanner();
        if (isEnabled) {
            // The launch region is loaded only when system notifications are now enabled.
            refreshLaunchRegions();
        }
        pendingSettingsCheck = false;
    }

    private void setPushEnabled(boolean isChecked) {
        // The preference is written before the sync, but onPushRegionChanged reads the switch
        // itself, not this preference.
        PrefsUtil.applyBoolean("notification_push_is_on", isChecked);
        viewModel.syncPushRegion();
    }

    private void onPushRegionChanged(AddedRegion region) {
        String token = PushAgent.getInstance(getContext()).getRegistrationId();
        if (region == null) return;
        Context context = getContext();
        if (context == null) return;
        boolean checked = binding.pushNotificationSwitch.isChecked();
        boolean systemSettingEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // Push needs both the switch and system notifications; for example, switch on with system
        // notifications off sends false.
        boolean pushEnabled = checked && systemSettingEnabled;
        viewModel.updatePushSubscription(token, region.code, pushEnabled);
    }

    private void onLaunchRegionChanged(AddedRegion region) {
        if (region == null) return;
        // A null region from the loader shows nothing.
        launchNotificationHelper.show(region);
    }
}
