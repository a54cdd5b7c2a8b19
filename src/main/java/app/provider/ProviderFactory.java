/*
 * Reports the feature as disabled for every context and returns ServiceProvider.INSTANCE, whatever
 * application is passed.
 */
package app.provider;

import android.app.Application;
import android.content.Context;

public final class ProviderFactory {
    public static boolean isEnabled(Context context) {
        return false;
    }

    public static ServiceProvider getProvider(Application app) {
        return ServiceProvider.INSTANCE;
    }
}
