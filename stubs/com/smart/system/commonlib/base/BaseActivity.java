// Stand-in for the maker's commonlib BaseActivity, not in the tree and not served: a plain Activity
// with a log tag, the base of the commonlib deep-link handler and browser.
package com.smart.system.commonlib.base;

import android.app.Activity;

public class BaseActivity extends Activity {
    protected final String TAG = getClass().getSimpleName();
}
