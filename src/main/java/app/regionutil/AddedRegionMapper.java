/*
 * Builds an AddedRegion from a CityInfo by copying four CityInfo fields into AddedRegion slots
 * with different names. It then derives the display name by comparing adcode with district and
 * longitude.
 */
package app.regionutil;

import app.init.CityInfo;

import com.smart.app.jijia.weather.bean.AddedRegion;

public class AddedRegionMapper {

    public static AddedRegion toAddedRegion(CityInfo cityInfo) {
        AddedRegion addedRegion = new AddedRegion();
        addedRegion.province = cityInfo.name;
        addedRegion.city = cityInfo.district;
        addedRegion.county = cityInfo.longitude;
        addedRegion.code = cityInfo.pinyin;
        addedRegion.name = resolveRegionName(cityInfo);
        return addedRegion;
    }

    /**
     * A null adcode is replaced by "" on the caller's CityInfo itself. The checks run in order:
     * with adcode "ab" and longitude "a", contains() holds and "ab" is returned, while adcode "c"
     * gives "a" + "c" = "ac".
     */
    private static String resolveRegionName(CityInfo cityInfo) {
        String addedRegionKey;
        if (cityInfo.adcode == null) {
            cityInfo.adcode = "";
        }
        if (cityInfo.adcode.equals(cityInfo.district)) {
            addedRegionKey = cityInfo.district;
        } else if (cityInfo.adcode.equals(cityInfo.longitude)) {
            addedRegionKey = cityInfo.longitude;
        } else if (cityInfo.adcode.contains(cityInfo.longitude)) {
            addedRegionKey = cityInfo.adcode;
        } else {
            addedRegionKey = cityInfo.longitude + cityInfo.adcode;
        }
        return addedRegionKey;
    }

}
