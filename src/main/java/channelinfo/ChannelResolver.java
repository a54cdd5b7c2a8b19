/*
 * Looks up this package's ApplicationInfo with its meta-data and falls back to the given default
 * whenever no usable value is found.
 */
package channelinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The vendor channel of the install: the manifest's meta-data "channel", else the default. */
public class ChannelResolver {

    public static String resolve(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("channel");
            // A missing meta-data bundle, a missing key, a value that is not a string and an empty
            // value all give defaultChannel.
            return channel == null || channel.isEmpty() ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
