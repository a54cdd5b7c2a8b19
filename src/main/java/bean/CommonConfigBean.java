/*
 * Holds the app's shared remote settings, filled by Gson from short JSON keys such as "homesiat"
 * and "fst". The class has a no-argument constructor, so Gson runs the field initializers, and any
 * key absent from the JSON keeps the default written here, including the -1 values that mark a
 * setting as unset. The nested TopFloatBannerAdConfig behaves the same way, both as the default
 * instance and when its own JSON object is present. Apart from two accessors, values are read
 * straight from the public fields.
 */
package bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;

/**
 * 通用配置
 */
public class CommonConfigBean {
    /**
     * Stored as an int flag rather than a boolean; isAmam treats only the value 1 as on.
     */
    @Expose
    @SerializedName("amam")
    public int amam = 1;
    /**
     * 批量上报的密钥(如果有）
     */
    @Expose
    @SerializedName("secret")
    public String secret = "";

    /**
     * 首页插屏广告展示间隔，单位为秒
     */
    @Expose
    @SerializedName("homesiat")
    public long homeInterAdShowInterval = -1L;

    /**
     * 首页插屏广告ID
     */
    @Expose
    @SerializedName("homeinteradid")
    public String homeInterAdId = "";

    /**
     * 插屏广告类型，0表示只在视频广告前面显示（默认），1表示只在视频广告后面显示，2表示前后都显示
     */
    @Expose
    @SerializedName("inAdType")
    public int inAdType = 0;

    /**
     * 首页操作区，平台开关
     */
    @Expose
    @SerializedName("plateAd")
    public PlateAdConfigBean plateAdConfigBean;

    /**
     * qq多维度交流群
     */
    @Expose
    @SerializedName("kfqh")
    public String qqGroup = "";

    /**
     * qq多维度交流群key
     */
    @Expose
    @SerializedName("qqKey")
    public String qqGroupKey = "";
    /**
     * 多少次Active进行一次自定义上报
     */
    @Expose
    @SerializedName("customActive")
    public int customActiveCount = -1;
    /**
     * 多少次广告事件进行一次自定义上报
     */
    @Expose
    @SerializedName("adCustomActive")
    public int adCustomActiveCount = -1;

    /**
     * 顶部浮动banner广告配置
     */
    @Expose
    @SerializedName("topfloatbanner")
    public TopFloatBannerAdConfig topFloatBannerAdConfig = new TopFloatBannerAdConfig();

    /**
     * 返回键对应行为 0:直接退出，1：点击退出键才退出
     */
    @Expose
    @SerializedName("exitAction")
    public int exitAction = 1;

    /**
     * 退出时看到激励视频的概率（单位0.01，值域0-100），默认-1
     */
    @Expose
    @SerializedName("exitAdThreshold")
    public long exitAdThreshold = -1;

    /**
     * 资讯入口 0:天气首页显示资讯按钮，1：不显示
     */
    @Expose
    @SerializedName("newsEntryType")
    public int newsEntryType = 0;

    /**
     * 定位服务来源方式 0:优先SDK，SDK获取不到城市，使用接口定位1：SDK不获取定位即退出
     */
    @Expose
    @SerializedName("locationMethod")
    public int locationMethod = 0;

    /**
     * 语音播报入口是否可见
     */
    @Expose
    @SerializedName("voiceVisible")
    public boolean voiceBroadcastEntranceIsVisible = true;

    /**
     * Returns the raw seconds value; it stays -1 when "homesiat" is missing, so a negative result
     * means the interval was not configured or was sent as negative.
     */
    public long getHomeInterAdShowInterval() {
        return homeInterAdShowInterval;
    }

    /**
     * Exact match on 1, so a sent value of 0, 2 or -1 all read as false.
     */
    public boolean isAmam() {
        return amam == 1;
    }

    @NonNull
    @Override
    public String toString() {
        // plateAdConfigBean has no default, so it prints null when "plateAd" is absent; both
        // nested configs print through their own toString.
        return "CommonConfigBean{" +
                "amam=" + amam +
                ", secret='" + secret + '\'' +
                ", homeInterAdShowInterval=" + homeInterAdShowInterval +
                ", homeInterAdID='" + homeInterAdId + '\'' +
                ", inAdType=" + inAdType +
                ", homePlateAdConfigBean=" + plateAdConfigBean +
                ", qqGroup='" + qqGroup + '\'' +
                ", qqGroupKey='" + qqGroupKey + '\'' +
                ", customActiveCount=" + customActiveCount +
                ", adCustomActiveCount=" + adCustomActiveCount +
                ", topFLoatBannerAdConfig=" + topFloatBannerAdConfig +
                ", exitAction=" + exitAction +
                ", exitAdThreshold=" + exitAdThreshold +
                ", locationMethod=" + locationMethod +
                ", voiceBroadcastEntranceIsVisible=" + voiceBroadcastEntranceIsVisible +
                '}';
    }

    /**
     * Defaults are in milliseconds: first show after 30000, repeat every 60000, reshow 30000 after
     * hiding; any key missing from a present "topfloatbanner" object keeps its default.
     */
    public static class TopFloatBannerAdConfig {
        /**
         * 是否开启顶部浮动广告
         */
        @Expose
        @SerializedName("show")
        public int showFloatBanner = 1;

        /**
         * 首次显示顶部浮动广告的时间点（启动APP多久后开始显示浮动广告）
         */
        @Expose
        @SerializedName("fst")
        public long firstShowTime = 30 * 1000L;

        /**
         * 浮动广告显示间隔（单位：毫秒）
         */
        @Expose
        @SerializedName("it")
        public long intervalTime = 60 * 1000L;

        /**
         * 浮动广告 隐藏后再次显示时间
         */
        @Expose
        @SerializedName("ht")
        public long hideTime = 30 * 1000L;

        @Override
        public String toString() {
            // Times print as raw milliseconds, for example 30000 for the default first show.
            return "TopFLoatBannerAdConfig{" +
                    "showFloatBanner=" + showFloatBanner +
                    ", firstShowTime=" + firstShowTime +
                    ", intervalTime=" + intervalTime +
                    ", hideTime=" + hideTime +
                    '}';
        }
    }
}
