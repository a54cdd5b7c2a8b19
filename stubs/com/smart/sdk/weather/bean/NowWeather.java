// Stand-in for the maker's weather SDK (com.smart.sdk.weather), which can't be had: its current-weather
// answer. The legacy client that asks for it has no caller, so no field of it is read.
package com.smart.sdk.weather.bean;

public class NowWeather {
}
