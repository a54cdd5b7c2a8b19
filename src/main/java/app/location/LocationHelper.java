/*
 * Wraps a single Baidu location request and turns the result into an AddedRegion for a
 * caller-supplied callback. The constructor builds a LocationService and installs one listener.
 * requestLocation stores the callback and starts the client. The listener routes each result to
 * notifySuccess or notifyFailure by location type, then reports a "pisition_state" event. The
 * callback field is the shared state: release stops the client and clears it, and any result that
 * arrives after that is only logged.
 */
package app.location;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import analytics.EventReporter;

/**
 * 百度 SDK 一次定位封装：申请定位 → 解析结果 → 上报事件、回调业务。
 * <p>定位结果映射到 {@link AddedRegion}（省/市/区/名称/code）。
 * 失败码 {@code 69} 时提示未开启定位服务。
 */
public class LocationHelper {

    /**
     * While a callback is set, each location result triggers one of these two methods.
     */
    public interface LocationCallback {
        void onSuccess(AddedRegion region);
        void onFailure(int errorCode, String message);
    }

    private final LocationService locationClient;
    private BDAbstractLocationListener listener;
    private LocationCallback callback;

    public LocationHelper() {
        locationClient = new LocationService();
        // Must run before setListener, otherwise a null listener would be handed to the service.
        createListener();
        locationClient.setListener(listener);
    }

    private void createListener() {
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation aMapLocation) {
                // Results that arrive after release, or before any request, end here and are
                // dropped.
                if (callback == null) {
                    DebugLogUtil.logInfo("LocationHelper", "location finish, location result listener do not exist");
                    return;
                }

                if (aMapLocation == null) {
                    // -1 is this class's own code for a missing result, separate from the SDK
                    // location types.
                    callback.onFailure(-1, "aMapLocation == null");
                    return;
                }

                String locationResult;
                int errorCode = aMapLocation.getLocType();
                if (isSuccessType(errorCode)) {
                    notifySuccess(aMapLocation);
                    locationResult = "success";
                } else {
                    notifyFailure(aMapLocation);
                    locationResult = "fail";
                }

                // Sent after the callback has run, for every non-null result that had a callback,
                // so success and failure both carry the raw location type.
                EventReporter.onEvent("pisition_state", DataMap.create()
                        .putString("state", locationResult)
                        .putInt("errorcode", errorCode));
            }
        };
    }

    private boolean isSuccessType(int locType) {
        // Only GPS and network fixes count as success; every other location type goes to
        // notifyFailure.
        return locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation;
    }

    private void notifyFailure(BDLocation aMapLocation) {
        if (this.callback == null) return;

        int errorNo = aMapLocation.getLocType();
        DebugLogUtil.logInfo("LocationHelper", "location Error, ErrCode:" + errorNo);
        String msg = "定位失败";
        // Code 69 gets an extra sentence telling the user to turn on the location service.
        if (errorNo == 69) {
            msg += ", 未开启定位服务，开启后可正常使用";
        }

        this.callback.onFailure(errorNo, msg);
    }

    private void notifySuccess(BDLocation aMapLocation) {
        if (this.callback == null) return;

        DebugLogUtil.logInfo("LocationHelper", "location successful " + aMapLocation);
        AddedRegion addedRegion = new AddedRegion();
        addedRegion.type = 2;
        addedRegion.province = aMapLocation.getProvince();
        addedRegion.city = aMapLocation.getCity();
        addedRegion.county = aMapLocation.getDistrict();
        // The district is followed directly by the building or POI name, with no separator.
        // District "DistrictA" and building "TowerB" give "DistrictATowerB".
        addedRegion.name = aMapLocation.getDistrict() + resolveBuildingName(aMapLocation);
        addedRegion.code = aMapLocation.getAdCode(); // 地区编码

        this.callback.onSuccess(addedRegion);
    }

    /**
     * Uses the SDK's building name when present, otherwise the first POI's name, otherwise "", in
     * which case name is just the district.
     */
    private String resolveBuildingName(BDLocation aMapLocation) {
        String buildingName = aMapLocation.getBuildingName();
        if (!TextUtils.isEmpty(buildingName)) {
            DebugLogUtil.logInfo("LocationHelper", "building name " + buildingName);
            return buildingName;
        }

        // 退化到第一个 POI 名兜底。
        List<Poi> poiList = aMapLocation.getPoiList();
        buildingName = "";
        if (poiList != null && !poiList.isEmpty()) {
            Poi poi = poiList.get(0);
            // A null first entry ends the search; later POIs are not tried.
            if (poi == null) return "";

            String streetName = poi.getName();
            if (streetName == null) streetName = "";
            buildingName = streetName;
            DebugLogUtil.logInfo("LocationHelper", "building name " + buildingName);
        }

        return buildingName;
    }

    public void release() {
        // Stopping first keeps the client from delivering more results, and clearing callback
        // turns any late one into a no-op.
        locationClient.stop();
        callback = null;
    }

    public void requestLocation(LocationCallback cb) {
        // The callback is set before start so that the first result finds it; a second call
        // replaces the earlier callback.
        callback = cb;
        locationClient.start();
    }

}
