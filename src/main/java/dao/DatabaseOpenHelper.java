/*
 * When the schema version rises, hands the AddedRegion table to MigrationHelper along with
 * callbacks onto DaoMaster's create and drop.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import org.greenrobot.greendao.database.Database;

/** Opens weatherdata.db; an upgrade keeps the saved regions through MigrationHelper. */
public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper copies the existing rows into temporary tables, drops and recreates the
        // tables through this listener, then copies back the columns that still exist, so saved
        // regions survive a change of columns.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AddedRegionDao.class);
    }
}
