package com.smart.app.jijia.weather.city.addition;

import com.google.gson.annotations.Expose;

/** Answer of /api/weather/utils/ipparse.do: the place of the caller's IP address. */
public class IPLocationResult {
    /** 区县编码 */
    @Expose
    public String code;
    @Expose
    public String province;
    @Expose
    public String city;
    @Expose
    public String county;
}
