// Stand-in for the maker's commonlib DownLoadTask, not in the tree and not served: fetches a file a
// web page offers, on a background thread, into the public Downloads folder.
package com.smart.system.commonlib.download;

import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownLoadTask {
    private final String url;
    private final String mimetype;

    public DownLoadTask(String url, String mimetype) {
        this.url = url;
        this.mimetype = mimetype;
    }

    public void download() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                URLUtil.guessFileName(url, null, mimetype));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Log.w("DownLoadTask", "download failed: " + url, e);
            }
        }, "DownLoadTask").start();
    }
}
