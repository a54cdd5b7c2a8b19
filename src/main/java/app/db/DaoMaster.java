/*
 * Ties the Area and Township tables to one greenDAO database. The constructors register both DAO
 * classes, and newSession hands their configs to a DaoSession. The open helpers create the tables
 * on a new file, and DevOpenHelper drops and recreates them when the version changes.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.dao.TownshipDao;

/** Master of area.db, as greenDAO's generator writes it: schema version 1, its tables and sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and the open helper get this value. Raising it makes a DevOpenHelper wipe
     * both tables the next time the database opens.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the tables leaves
        // them as they are. onCreate passes false because the file is new there.
        AreaDao.createTable(db, ifNotExists);
        TownshipDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AreaDao.dropTable(db, ifExists);
        TownshipDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaDao.class);
        registerDaoClass(TownshipDao.class);
    }

    public DaoSession newSession() {
        // The default scope is per session, so loading the same row twice in one session returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database is new. */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Development helper: an upgrade drops all tables and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
