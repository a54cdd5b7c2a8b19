/*
 * Decides whether fine location access is available and reports the outcome through
 * PermissionCallback. Both constructors attach a RequestPermissionHelperFragment that has no view
 * and uses request code 101. The first attaches it to the activity's fragment manager, the second
 * to the fragment's child manager. checkPermission reports granted, then "denied forever" if the
 * stored flag is set, and otherwise lets the helper fragment trigger onRequestPermission. The
 * caller then calls launchRequest, and the result arrives through the same callback from the
 * helper fragment.
 */
package com.smart.app.jijia.weather.utils.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.smart.app.jijia.weather.homeweather.BaseFragment;

import app.callback.PrefsUtil;

public class PermissionHelper {

    private final FragmentActivity activity;
    private final PermissionCallback callback;
    private final RequestPermissionHelperFragment permissionFragment;

    public PermissionHelper(AppCompatActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;

        permissionFragment = new RequestPermissionHelperFragment();
        permissionFragment.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionFragment.setRequestCode(101);
        permissionFragment.setCallback(callback);

        // commitNowAllowingStateLoss attaches the helper fragment synchronously, so
        // requestPermissions and shouldShowRequestPermissionRationale have an attached fragment to
        // work with as soon as the constructor returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(permissionFragment, "request_permission_helper")
                .commitNowAllowingStateLoss();
    }

    public void checkPermission() {
        int locPermS = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locPermS == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
            return;
        }

        // Once this flag is stored, a permission that is still not granted is not requested again.
        if (PrefsUtil.getBoolean("deny_location_permission_forever", false)) {
            callback.onPermissionDeniedForever();
            return;
        }

        permissionFragment.checkRationale();
    }

    /**
     * Call this after onRequestPermission; the grant or denial comes back from the helper
     * fragment's result handler.
     */
    public void launchRequest() {
        permissionFragment.requestPermission();
    }

    public PermissionHelper(BaseFragment fragment, PermissionCallback callback) {
        // The fragment must be attached here, because the activity is later used for
        // checkSelfPermission.
        this.activity = fragment.getActivity();
        this.callback = callback;

        permissionFragment = new RequestPermissionHelperFragment();
        permissionFragment.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionFragment.setRequestCode(101);
        permissionFragment.setCallback(callback);

        fragment.getChildFragmentManager().beginTransaction()
                .add(permissionFragment, "request_permission_helper")
                .commitNowAllowingStateLoss();
    }

    public interface PermissionCallback {

        /**
         * 权限已被永久拒绝
         */
        void onPermissionDeniedForever();

        /**
         * 需要请求权限
         */
        void onRequestPermission();

        /**
         * 权限被拒绝之后
         */
        void onPermissionDenied();

        /**
         * 权限已经被授权
         */
        void onPermissionGranted();
    }
}
