// Stand-in for the maker's ad SDK (com.smart.system.advertisement.TTGroMorePackage), which can't be had: the small
// after-splash ("splash eye") view. No splash was shown, so there is nothing to show.
package com.smart.system.advertisement.TTGroMorePackage;

import android.app.Activity;

public class SplashEyeView {
    public void show(Activity activity) {
    }
}
