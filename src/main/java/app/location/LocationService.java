/*
 * Owns the Baidu LocationClient. The constructor sets privacy consent, creates the client with the
 * application context and configures a one-shot, high-accuracy request that asks for address and
 * POI data. start registers the current listener and starts the client; stop stops it and
 * unregisters the listener. If the client cannot be created, client stays null and both start and
 * stop do nothing.
 */
package app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;

import app.callback.PrefsUtil;

/**
 * 百度 SDK 一次定位 client 装配器：负责 LocationClient 初始化、Option 配置、生命周期。
 * <p>调用方传入业务 listener 即可，结果解析留给 {@link LocationHelper}。
 */
public class LocationService {

    private LocationClient client = null;
    /**
     * Default listener that only logs; LocationHelper replaces it through setListener before any
     * start.
     */
    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                if (location.getLocType() != 0) {
                    DebugLogUtil.logInfo("AMapError", "location Error, ErrCode:" + location.getLocType());
                } else {
                    DebugLogUtil.logInfo("AMapError", "location " + location);
                }
            }
        }
    };

    /* ================================================== constructor ================================================== */
    public LocationService() {
        // Consent is granted unless the stored experience-mode flag is true, and it is set before
        // the client is built.
        LocationClient.setAgreePrivacy(!PrefsUtil.getBoolean("is_experience_mode", false));

        /* 初始化定位 */
        Context context = WeatherApplication.getInstance().getApplicationContext();
        try {
            client = new LocationClient(context);
        } catch (Exception e) {
            DebugLogUtil.logError("LocationUtil", "AMapLocationClient initialize failed, " + e.getMessage());
            // Returns with client still null and skips the option setup.
            return;
        }

        /* 初始化LocationClientOption对象 */
        LocationClientOption option = new LocationClientOption();
        /**
         * 设置定位模式为Hight_Accuracy，高精度模式。
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 设置是否单次定位。
         */
        option.setOnceLocation(true);

        /**
         * 设置首次定位类型为精度优先。
         */
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);

        /**
         * 设置是否开启gps定位。
         */
        option.setOpenGnss(true);

        /**
         * 设置是否需要地址信息。
         */
        option.setIsNeedAddress(true);

        /**
         * 设置是否需要返回位置描述。
         */
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationDescribe(true);

        /**
         * 设置是否需要返回周边poi信息。
         */
        option.setIsNeedLocationPoiList(true);

        // The address and POI options matter: LocationHelper reads province, city, district, ad
        // code, building name and the POI list from each result.
        client.setLocOption(option);

    }//end of constructor()

    /**
     * 停止定位并注销监听。
     */
    public void stop() {
        DebugLogUtil.logInfo("LocationUtil", "location util destroy");
        if (client != null) {
            client.stop();
            // Unregisters whatever listener is held at this moment, so setListener belongs before
            // start, not between start and stop.
            client.unRegisterLocationListener(listener);
        }
    }//end of stop()

    public void start() {
        if (client != null) {
            // Registering before start ensures the listener is attached when the first result
            // arrives.
            client.registerLocationListener(listener);
            client.start();
        }
    }

    public void setListener(BDAbstractLocationListener listener) {
        // Takes effect only at the next start; a listener that is already registered stays
        // registered.
        this.listener = listener;
    }
}//end of class
