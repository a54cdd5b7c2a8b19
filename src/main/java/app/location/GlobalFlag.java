/*
 * Holds one process-wide on/off switch, enabled by default, read and written through static
 * accessors.
 */
package app.location;

/** 全局定位开关标记。 */
public class GlobalFlag {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        GlobalFlag.enabled = enabled;
    }
}
