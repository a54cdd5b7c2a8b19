/*
 * Holds the push JSON fields "type", "deeplink" and "reason"; a plain Gson instance ignores
 * @Expose.
 */
package push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushPayload {
    @SerializedName("type")
    @Expose
    public String pushType;

    @SerializedName("deeplink")
    @Expose
    public String deeplink;

    @SerializedName("reason")
    @Expose
    public String notificationReason;
}
