/*
 * Opens the writable "weatherdata.db" once through DatabaseOpenHelper with the application context
 * and wraps it in a single greenDAO session shared by the whole process. The nested holder class
 * delays construction until getInstance or getDaoSession is first called, and JVM class
 * initialization runs that construction once.
 */
package com.smart.app.jijia.weather.homeweather;

import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.smart.app.jijia.weather.WeatherApplication;

import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

import dao.DaoMaster;
import dao.DaoSession;
import dao.DatabaseOpenHelper;

public class WeatherDbManager {
    private final DaoSession daoSession;

    public static WeatherDbManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static DaoSession getDaoSession() {
        return getInstance().daoSession;
    }

    private final SQLiteDatabase database;

    private WeatherDbManager() {
        MigrationHelper.DEBUG = false;
        DatabaseOpenHelper helper = new DatabaseOpenHelper(
                WeatherApplication.getInstance(), "weatherdata.db", null);
        database = helper.getWritableDatabase();
        // A Chinese locale on the connection sets the collation used for localized string
        // comparisons.
        database.setLocale(Locale.CHINESE);
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        // Enables logging of the SQL and bound values for queries built with QueryBuilder.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    private static final class SingletonHolder {
        static final WeatherDbManager INSTANCE = new WeatherDbManager();
    }
}
