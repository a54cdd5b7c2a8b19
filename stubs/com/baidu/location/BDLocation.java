// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
package com.baidu.location;

import java.util.List;

/** One location result: its type (success or the reason it failed) and the address of the fix. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
    /** Location service switched off on the device. */
    public static final int TypeLocationServiceOff = 69;

    int locType;
    double latitude;
    double longitude;
    String province;
    String city;
    String district;
    String adCode;
    String buildingName;
    List<Poi> poiList;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", " + latitude + "," + longitude + ", " + province + city + district + "}";
    }
}
