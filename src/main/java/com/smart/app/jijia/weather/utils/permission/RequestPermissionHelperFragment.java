/*
 * Fragment with no view that issues the runtime request for one permission and turns the system
 * result into PermissionCallback calls. PermissionHelper sets the permission, request code and
 * callback before attaching it. checkRationale remembers when the system asked for a rationale. If
 * the next result is a denial, a stored flag is written, and after that PermissionHelper stops
 * requesting.
 */
package com.smart.app.jijia.weather.utils.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callback.PrefsUtil;

public class RequestPermissionHelperFragment extends Fragment {

    private PermissionHelper.PermissionCallback callback;
    private String permission;
    private int requestCode;
    private boolean rationaleShown = false;

    public void requestPermission() {
        requestPermissions(new String[]{permission}, requestCode);
    }

    public void checkRationale() {
        if (shouldShowRequestPermissionRationale(permission)) {
            callback.onRequestPermission();
            // Marks that the system advised a rationale, which makes the next denial count as
            // permanent.
            rationaleShown = true;
        } else {
            callback.onRequestPermission();
        }
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCallback(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes that reach this fragment are ignored.
        if (requestCode != this.requestCode) return;

        if (callback == null) return;
        // Exactly one permission is requested, so any other length, such as the empty array from a
        // cancelled request, produces no callback.
        if (grantResults.length != 1) return;

        boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {
            callback.onPermissionGranted();
        } else {
            if (rationaleShown) {
                // 禁止提示了
                PrefsUtil.applyBoolean("deny_location_permission_forever", true);
                // Reset so the flag is written only once for each rationale prompt.
                rationaleShown = false;
            }
            callback.onPermissionDenied();
        }
    }
}
