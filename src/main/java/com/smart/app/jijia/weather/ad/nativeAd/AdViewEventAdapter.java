/*
 * Empty class; AbsNativeAdView uses an anonymous subclass as its default listener.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

public class AdViewEventAdapter {
}
