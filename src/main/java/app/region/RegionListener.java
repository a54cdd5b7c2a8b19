/*
 * Callbacks for a region being added and for a refresh.
 */
package app.region;

import com.smart.app.jijia.weather.bean.AddedRegion;

public interface RegionListener {
    void onRegionAdded(AddedRegion region);

    void onRefreshed();
}
