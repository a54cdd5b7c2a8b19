// Stand-in for Tencent GDT's ad SDK setting (com.qq.e), which can't be had: no GDT SDK here, so the setting
// WeatherApplication turns off is only recorded.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean enableCollectAppInstallStatus = true;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }
}
