// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
package com.baidu.location;

/** Request settings; the stand-in uses the address switch and takes every request as a single fix. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum FirstLocType { SPEED_IN_FIRST_LOC, ACCURACY_IN_FIRST_LOC }

    boolean needAddress;
    boolean needPoiList;

    public void setLocationMode(LocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setFirstLocType(FirstLocType type) {
    }

    public void setOpenGnss(boolean open) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }
}
