package app.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.smart.app.jijia.weather.bean.AddedRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationHelperTest.BeijingGeocoder.class)
public class LocationHelperTest {

    /** The device's geocoder: knows one district. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (Math.abs(latitude - 39.98) > 0.1 || Math.abs(longitude - 116.31) > 0.1) return Collections.emptyList();
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("海淀区");
            address.setFeatureName("中关村");
            Bundle extras = new Bundle();
            extras.putString("adcode", "110108");
            address.setExtras(extras);
            return Collections.singletonList(address);
        }
    }

    private final Object[] result = new Object[2];

    private void locate() {
        new LocationHelper().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onSuccess(AddedRegion region) {
                result[0] = region;
            }

            @Override
            public void onFailure(int errorCode, String message) {
                result[1] = errorCode;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDeviceFixBecomesTheLocatedRegionWithItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, true);
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(39.98);
        fix.setLongitude(116.31);
        shadowOf(manager).setLastKnownLocation(GPS_PROVIDER, fix);

        locate();

        AddedRegion region = (AddedRegion) result[0];
        assertEquals(2, region.type);
        assertEquals("北京市", region.province);
        assertEquals("海淀区", region.county);
        assertEquals("海淀区中关村", region.name);
        assertEquals("110108", region.code);
    }

    @Test
    public void withLocationServiceOffTheHelperReportsCode69() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        locate();

        assertNull(result[0]);
        assertEquals(69, result[1]);
    }
}
