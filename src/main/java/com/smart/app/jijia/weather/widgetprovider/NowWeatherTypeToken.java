/*
 * Gson type token for NowWeather; the type comes from the TypeToken superclass, and the callback
 * is only stored.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.NowWeather;

class NowWeatherTypeToken extends TypeToken<NowWeather> {
    final NowWeatherCallback callback;

    NowWeatherTypeToken(NowWeatherCallback callback) {

        this.callback = callback;
    }
}
