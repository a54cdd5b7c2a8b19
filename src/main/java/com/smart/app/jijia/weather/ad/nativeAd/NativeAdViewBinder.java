/*
 * Method-less type; a configured NativeAdViewBinderBuilder serves as the binder itself.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

public interface NativeAdViewBinder {
}
