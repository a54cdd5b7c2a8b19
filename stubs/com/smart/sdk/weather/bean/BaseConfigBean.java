// Stand-in for the maker's weather SDK (com.smart.sdk.weather), which can't be had: its base config,
// of which the legacy client reads the signing secret.
package com.smart.sdk.weather.bean;

import com.google.gson.annotations.Expose;

public class BaseConfigBean {
    @Expose
    public String secret;
}
