// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
// It hands on to Android: LocationManager for the fix (last known, else one fresh update) and
// Geocoder for the address.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Single-fix location client. */
public class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationListener pending;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("privacy agreement not accepted");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(failure(BDLocation.TypeServerError));
            return;
        }
        String provider = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(p)) continue;
            if (provider == null) provider = p;
            Location last = manager.getLastKnownLocation(p);
            if (last != null) {
                deliver(toResult(last));
                return;
            }
        }
        if (provider == null) {
            deliver(failure(BDLocation.TypeLocationServiceOff));
            return;
        }
        stop();
        pending = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                pending = null;
                deliver(toResult(location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        manager.requestLocationUpdates(provider, 0, 0, pending, Looper.getMainLooper());
    }

    public void stop() {
        if (pending != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pending);
            pending = null;
        }
    }

    private BDLocation failure(int type) {
        BDLocation result = new BDLocation();
        result.locType = type;
        return result;
    }

    private BDLocation toResult(Location location) {
        BDLocation result = new BDLocation();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        if (option.needAddress) {
            try {
                // Here the address comes from Android's Geocoder, not Baidu's own service. An
                // empty or failed lookup replaces the whole result with TypeServerError, dropping
                // the coordinates as well.
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found == null || found.isEmpty()) return failure(BDLocation.TypeServerError);
                Address address = found.get(0);
                result.province = address.getAdminArea();
                result.city = address.getLocality();
                result.district = address.getSubLocality() != null ? address.getSubLocality() : address.getLocality();
                result.adCode = address.getExtras() != null ? address.getExtras().getString("adcode") : null;
                if (option.needPoiList && address.getFeatureName() != null) {
                    result.poiList = new ArrayList<>();
                    result.poiList.add(new Poi(address.getFeatureName()));
                }
            } catch (Exception e) {
                return failure(BDLocation.TypeServerError);
            }
        }
        return result;
    }

    private void deliver(BDLocation location) {
        handler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
