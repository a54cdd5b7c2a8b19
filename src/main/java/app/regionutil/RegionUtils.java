/*
 * Treats two regions as the same only when both their codes and their names are equal, with nulls
 * counted as equal.
 */
package app.regionutil;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.Objects;

public class RegionUtils {

    // 区域是否一样
    public static boolean isSameRegion(AddedRegion region, AddedRegion other) {
        return Objects.equals(region.getCode(), other.code)
                && Objects.equals(region.name, other.name);
    }
}
