/*
 * Holds the shared common config and its plate ad part, cached as JSON in preferences and
 * refreshed from the network. loadConfig reads the cached copy first and starts a remote fetch
 * when the copy is too old or the code stored under last_app_version_code differs from the
 * constant each fetch writes. A fetch that returns data stores it, writes the JSON, fetch time and
 * that code to preferences, re-reads it, then runs the callback and the change listener.
 */
package app.region;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import app.callback.ParamRunnable;
import app.callback.PrefsUtil;
import app.network.ApiClient;
import api.ApiResponse;
import bean.CommonConfigBean;

public class WeatherConfigModel {
    static String logTag = "WeatherBaseConfigModel";
    /**
     * Built eagerly at class load, so getInstance needs no lock.
     */
    private static WeatherConfigModel instance = new WeatherConfigModel();
    /**
     * Starts as an empty bean, so getConfig is non-null before any load, though its secret may
     * still be empty.
     */
    private CommonConfigBean config = new CommonConfigBean();
    private PlateAdConfigBean plateAdConfig = null;
    private static final String cacheKey = StringUtil.encode("com.smart.app.jijia.xin.MorningWeather").toLowerCase();
    /**
     * Single listener; setting a new one replaces the old.
     */
    private ConfigChangeListener listener;

    private WeatherConfigModel() {
    }

    /**
     * With no stored JSON the config resets to an empty bean while plateAdConfig keeps its
     * previous value.
     */
    private void loadConfigFromLocal() {
        String data = PrefsUtil.getString("weather_base_config_data", "");
        if (!TextUtils.isEmpty(data)) {
            this.config = (new GsonBuilder()).create().fromJson(data, CommonConfigBean.class);
            this.plateAdConfig = this.config.plateAdConfigBean;
            DebugLogUtil.logDebug(logTag, "getBaseConfigDataFromLocal...mJJConfigDataBean=" + this.config + "homePlateAdConfigBean=" + this.plateAdConfig);
        } else {
            this.config = new CommonConfigBean();
        }

    }

    public static WeatherConfigModel getInstance() {
        return instance;
    }

    /**
     * The callback runs on the main thread after a fetch that returned data, and on error; a
     * response without data calls neither the callback nor the listener.
     */
    public void fetchRemoteConfig(final ParamRunnable callback) {
        ApiClient.getWeatherService().getCommonConfig(cacheKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<CommonConfigBean>>() {
            public void onSubscribe(Disposable d) {
                DebugLogUtil.logDebug(WeatherConfigModel.logTag, "getBaseConfigDataFromNet onSubscribe:");
            }

            public void onNext(ApiResponse<CommonConfigBean> response) {
                DebugLogUtil.logDebug(WeatherConfigModel.logTag, "getBaseConfigDataFromNet onNext:" + response);
                if (response != null && response.data != null) {
                    DebugLogUtil.logDebug(WeatherConfigModel.logTag, "getBaseConfigDataFromNet onNext:" + response.data);
                    WeatherConfigModel.this.config = response.data;
                    WeatherConfigModel.this.plateAdConfig = response.data.plateAdConfigBean;
                    Type type = (new TypeToken<CommonConfigBean>() {
                    }).getType();
                    PrefsUtil.applyString("weather_base_config_data", (new GsonBuilder()).create().toJson(WeatherConfigModel.this.config, type));
                    PrefsUtil.applyLong("jjnovel_base_config_data_time", System.currentTimeMillis());
                    PrefsUtil.applyInt("last_app_version_code", 10005012);
                    // Re-reading replaces config with the copy parsed from the JSON just written.
                    WeatherConfigModel.this.loadConfigFromLocal();
                    if (callback != null) {
                        ParamRunnable.runWith(callback, null);
                    }

                    if (WeatherConfigModel.this.listener != null) {
                        WeatherConfigModel.this.listener.onConfigChange();
                    }

                }
            }

            public void onError(Throwable e) {
                DebugLogUtil.logDebug(WeatherConfigModel.logTag, "getRemoteRecBooks onError:");
                if (DebugLogUtil.isDebugEnabled()) {
                    Log.d(WeatherConfigModel.logTag, "getRemoteRecBooks onError: ", e);
                }

                if (callback != null) {
                    ParamRunnable.runWith(callback, null);
                }

            }

            public void onComplete() {
            }
        });
    }

    public PlateAdConfigBean getPlateAdConfig() {
        return this.plateAdConfig;
    }

    public CommonConfigBean getConfig() {
        return this.config;
    }

    public void loadConfig(ParamRunnable callback) {
        this.loadConfigFromLocal();
        // On first run both defaults are zero, so the elapsed time equals the current time and a
        // fetch starts. The callback is used only when a fetch starts; otherwise it is never
        // invoked.
        int saveCode = PrefsUtil.getInt("last_app_version_code", 0);
        long preTime = PrefsUtil.getLong("jjnovel_base_config_data_time", 0L);
        // Refetch after 8 hours or when the app version changed.
        if (System.currentTimeMillis() - preTime > 28800000L || saveCode != 10005012) {
            this.fetchRemoteConfig(callback);
        }
    }

    public void setConfigChangeListener(ConfigChangeListener listener) {
        this.listener = listener;
    }

    public interface ConfigChangeListener {
        void onConfigChange();
    }
}
