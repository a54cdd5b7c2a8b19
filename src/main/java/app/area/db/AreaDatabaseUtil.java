/*
 * Installs the prebuilt area.db from the app assets into the databases directory, and replaces it
 * when the recorded copy is older than version 4. initAreaDatabase looks for area.db in the
 * context's database list to choose between a first install and an upgrade. The upgrade path
 * deletes the file and then reuses the install path. The installed version is kept in the
 * preference area_database_version, which is written only after a complete successful copy.
 */
package app.area.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteException;

import app.callback.PrefsUtil;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AreaDatabaseUtil {
    public static void initAreaDatabase(Context context) {
        boolean exist = hasAreaDatabase(context);
        if (exist) {
            upgradeAreaDatabase(context);
        } else {
            createAreaDatabase(context);
        }
    }

    private static boolean createAreaDatabase(Context context) {
        String databaseDir = getDatabasesDirectory(context);
        if (databaseDir.isEmpty()) {
            DebugLogUtil.logError("AreaDatabaseUtil", "create database failed, databases directory path is invalid");
            return false;
        }

        File databasesDir = new File(databaseDir);
        if (!databasesDir.exists()) {
            DebugLogUtil.logError("AreaDatabaseUtil", "create database failed, databases directory is not exist");
            return false;
        }

        if (!copyAssetDatabase(context, databasesDir)) {
            return false;
        }
        // The version is recorded only after the copy, so a failed copy leaves the old value and
        // the next start tries again.
        PrefsUtil.applyInt("area_database_version", 4);
        return true;
    }

    private static void upgradeAreaDatabase(Context context) {
        // A missing preference reads as 0, so an existing file with no recorded version is treated
        // as older. For example, a stored 3 logs the upgrade, deletes area.db, copies it again and
        // stores 4.
        int curVersion = PrefsUtil.getInt("area_database_version", 0);
        if (curVersion > 4) {
            // A recorded version newer than 4 throws instead of overwriting the file.
            throw new SQLiteException("Can't downgrade database from version "
                    + curVersion + " to " + 4);
        }

        if (curVersion == 4) {
            DebugLogUtil.logInfo("AreaDatabaseUtil", "database is update to date, version 4");
            return;
        }

        DebugLogUtil.logInfo("AreaDatabaseUtil", "upgrade database form version " + curVersion + " to 4");

        // If creation fails after this delete, area.db is gone and the version is unchanged, so
        // the next initAreaDatabase takes the install path.
        boolean deleteResult = context.deleteDatabase("area.db");
        if (!deleteResult) {
            DebugLogUtil.logError("AreaDatabaseUtil", "upgrade database failed, deletion is failed");
            return;
        }

        boolean createResult = createAreaDatabase(context);
        if (!createResult) {
            DebugLogUtil.logError("AreaDatabaseUtil", "upgrade database failed, creation is failed");
            return;
        }

        DebugLogUtil.logInfo("AreaDatabaseUtil", "upgrade database successfully");
    }

    private static boolean copyAssetDatabase(Context context, File databasesDir) {
        AssetManager assets = context.getAssets();
        try (InputStream is = assets.open("area.db");
             FileOutputStream fos = new FileOutputStream(new File(databasesDir, "area.db"))) {
            // Copies in 1024-byte chunks and writes only the count actually read; read returns -1
            // at end of stream. Try-with-resources closes both streams, also on failure.
            byte[] bytes = new byte[1024];
            int length;
            while ((length = is.read(bytes)) != -1) {
                fos.write(bytes, 0, length);
            }
            fos.flush();
            DebugLogUtil.logInfo("AreaDatabaseUtil", "create database successfully ");
            return true;
        } catch (IOException e) {
            DebugLogUtil.logError("AreaDatabaseUtil", "create database abortively " + e.getMessage());
            return false;
        }
    }

    private static boolean hasAreaDatabase(Context context) {
        String[] databases = context.databaseList();
        for (String database : databases) {
            if (database.equals("area.db")) {
                DebugLogUtil.logInfo("AreaDatabaseUtil", "database area.db is exist");
                return true;
            }
        }
        return false;
    }

    private static String getDatabasesDirectory(Context context) {
        // The databases directory is a sibling of the files directory inside the app data
        // directory. An empty string means it neither existed nor could be created.
        File dataDir = context.getFilesDir().getParentFile();
        File databasesDir = new File(dataDir, "databases");
        if (databasesDir.exists()) {
            return databasesDir.getAbsolutePath();
        } else {
            boolean exist = databasesDir.mkdirs();
            if (exist) {
                return databasesDir.getAbsolutePath();
            } else {
                return "";
            }
        }
    }
}
