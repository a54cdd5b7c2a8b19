/*
 * Opens the bundled area database once per process and shares one greenDAO session over it. The
 * holder class builds the instance on the first getInstance or getDaoSession call, the constructor
 * opens a writable connection through the helper, and all later callers reuse that connection and
 * session.
 */
package app.area.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.smart.app.jijia.weather.WeatherApplication;

import java.util.Locale;

import app.db.DaoMaster;
import app.db.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class AreaDatabase {
    private final SQLiteDatabase database;
    private final DaoSession daoSession;

    public static DaoSession getDaoSession() {
        return getInstance().daoSession;
    }

    public static AreaDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }

    //只有第一次主动getInstance时进行初始化
    private static final class InstanceHolder {
        static final AreaDatabase INSTANCE = new AreaDatabase();
    }

    private AreaDatabase() {
        AreaOpenHelper helper = new AreaOpenHelper(WeatherApplication.getInstance(),
                "area.db", null);
        database = helper.getWritableDatabase();
        // Sets the locale used for LOCALIZED collation on this connection to Chinese.
        database.setLocale(Locale.CHINESE);
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        // so that any SQL used to query will be logged in detail (SQL query and parameter values)
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public static class AreaOpenHelper extends DaoMaster.DevOpenHelper {

        AreaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Replaces the inherited upgrade, which drops and recreates the tables, so a schema
         * version bump keeps the copied data.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // 不做处理
        }

    }
}
