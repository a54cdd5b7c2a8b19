// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the privacy controls the
// app hands to JJAdManager (WeatherApplication.getSdkController). The stand-in reads none of them: it has no ads.
package com.smart.system.advertisement;

public interface CustomSdkController {
    boolean isCanUseLocation();

    boolean isCanUsePhoneState();

    boolean alist();

    boolean isCanUseWifiState();

    String getDevImei();

    String getAndroidId();

    boolean isCanUseWriteExternal();

    String getDevOaid();

    boolean isCanUseAndroidId();

    boolean isCanUsePermissionRecordAudio();
}
