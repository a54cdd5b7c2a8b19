// Stand-in for the maker's news SDK (SmartInfoStream), which no registry serves: the events the
// news view reports to the app.
package com.smart.system.infostream;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Map;

public interface SmartInfoEventCallback {
    @Nullable
    Bundle getExtra();

    void onVideoPlayComplete(String videoId, long totalDuration, long playPosition);

    void onLpContentStatus(Map<String, Object> map);
}
