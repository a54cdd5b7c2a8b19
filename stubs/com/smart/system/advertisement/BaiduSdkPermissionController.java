// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the Baidu permission
// controller WeatherApplication hands to JJAdManager. No Baidu SDK here, so it controls nothing.
package com.smart.system.advertisement;

public class BaiduSdkPermissionController {
}
