/*
 * Maps AddedRegion objects to rows of the ADDED_REGION SQLite table for greenDAO. createTable and
 * dropTable build or remove the table, the two bindValues methods write an entity's fields into
 * the numbered parameters of an insert or update statement, and the readEntity methods copy a
 * cursor row back into an entity. Column order ties all of them together: the Properties ordinals
 * 0 to 14, the CREATE TABLE column list, each bind index (ordinal + 1) and each cursor position
 * (offset + ordinal) must stay aligned, so adding or moving a column means changing every one of
 * them. The _id column is the key, and updateKeyAfterInsert stores the new rowid back in the
 * entity.
 */
package com.smart.app.jijia.weather.weatherdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.smart.app.jijia.weather.bean.AddedRegion;
import dao.DaoSession;

/** DAO of table "ADDED_REGION" for AddedRegion, as greenDAO's generator writes it. */
public class AddedRegionDao extends AbstractDao<AddedRegion, Long> {

    public static final String TABLENAME = "ADDED_REGION";

    /** Properties of entity AddedRegion: the column of each field. */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to "_id", the INTEGER
         * PRIMARY KEY that readKey, getKey and updateKeyAfterInsert all work on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Province = new Property(3, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property County = new Property(5, String.class, "county", false, "COUNTY");
        /**
         * Type, No and Position are primitive ints, and the three update times below are primitive
         * longs, so their columns are NOT NULL and are bound and read without null checks.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property No = new Property(7, int.class, "no", false, "NO");
        public final static Property Position = new Property(8, int.class, "position", false, "POSITION");
        public final static Property NowWeatherJson = new Property(9, String.class, "nowWeatherJson", false, "NOW_WEATHER_JSON");
        public final static Property DailyWeatherJson = new Property(10, String.class, "dailyWeatherJson", false, "DAILY_WEATHER_JSON");
        public final static Property Weather40Days = new Property(11, String.class, "weather40Days", false, "WEATHER40_DAYS");
        public final static Property LastUpdateTime = new Property(12, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property WeatherUpdateTime = new Property(13, long.class, "weatherUpdateTime", false, "WEATHER_UPDATE_TIME");
        public final static Property Weather40DaysUpdateTime = new Property(14, long.class, "weather40DaysUpdateTime", false, "WEATHER40_DAYS_UPDATE_TIME");
    }

    public AddedRegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op on an existing table instead of an SQL error.
        // AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ADDED_REGION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"CODE\" TEXT" + ", " +
                "\"NAME\" TEXT" + ", " +
                "\"PROVINCE\" TEXT" + ", " +
                "\"CITY\" TEXT" + ", " +
                "\"COUNTY\" TEXT" + ", " +
                "\"TYPE\" INTEGER NOT NULL" + ", " +
                "\"NO\" INTEGER NOT NULL" + ", " +
                "\"POSITION\" INTEGER NOT NULL" + ", " +
                "\"NOW_WEATHER_JSON\" TEXT" + ", " +
                "\"DAILY_WEATHER_JSON\" TEXT" + ", " +
                "\"WEATHER40_DAYS\" TEXT" + ", " +
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL" + ", " +
                "\"WEATHER_UPDATE_TIME\" INTEGER NOT NULL" + ", " +
                "\"WEATHER40_DAYS_UPDATE_TIME\" INTEGER NOT NULL" + ");");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there fails with an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDED_REGION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddedRegion entity) {
        // Statements are reused, so clearing first is what makes a null field end up as SQL NULL
        // rather than keeping the value bound for the previous entity at that index.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so SQLite picks a new rowid on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.code != null) {
            stmt.bindString(2, entity.code);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        if (entity.province != null) {
            stmt.bindString(4, entity.province);
        }
        if (entity.city != null) {
            stmt.bindString(5, entity.city);
        }
        if (entity.county != null) {
            stmt.bindString(6, entity.county);
        }
        // Primitive fields have no null state and are always bound.
        stmt.bindLong(7, entity.type);
        stmt.bindLong(8, entity.no);
        stmt.bindLong(9, entity.position);
        if (entity.nowWeatherJson != null) {
            stmt.bindString(10, entity.nowWeatherJson);
        }
        if (entity.dailyWeatherJson != null) {
            stmt.bindString(11, entity.dailyWeatherJson);
        }
        if (entity.weather40Days != null) {
            stmt.bindString(12, entity.weather40Days);
        }
        stmt.bindLong(13, entity.lastUpdateTime);
        stmt.bindLong(14, entity.weatherUpdateTime);
        stmt.bindLong(15, entity.weather40DaysUpdateTime);
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the two
     * bodies must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddedRegion entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.code != null) {
            stmt.bindString(2, entity.code);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        if (entity.province != null) {
            stmt.bindString(4, entity.province);
        }
        if (entity.city != null) {
            stmt.bindString(5, entity.city);
        }
        if (entity.county != null) {
            stmt.bindString(6, entity.county);
        }
        stmt.bindLong(7, entity.type);
        stmt.bindLong(8, entity.no);
        stmt.bindLong(9, entity.position);
        if (entity.nowWeatherJson != null) {
            stmt.bindString(10, entity.nowWeatherJson);
        }
        if (entity.dailyWeatherJson != null) {
            stmt.bindString(11, entity.dailyWeatherJson);
        }
        if (entity.weather40Days != null) {
            stmt.bindString(12, entity.weather40Days);
        }
        stmt.bindLong(13, entity.lastUpdateTime);
        stmt.bindLong(14, entity.weatherUpdateTime);
        stmt.bindLong(15, entity.weather40DaysUpdateTime);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AddedRegion readEntity(Cursor cursor, int offset) {
        AddedRegion entity = new AddedRegion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddedRegion entity, int offset) {
        // Each field is read at offset plus its Properties ordinal. Nullable columns go through
        // isNull so that a NULL stays null instead of being turned into 0 or a default by the
        // cursor getter.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.province = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.city = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.county = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // These columns are NOT NULL, so they are read directly.
        entity.type = cursor.getInt(offset + 6);
        entity.no = cursor.getInt(offset + 7);
        entity.position = cursor.getInt(offset + 8);
        entity.nowWeatherJson = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.dailyWeatherJson = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.weather40Days = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.lastUpdateTime = cursor.getLong(offset + 12);
        entity.weatherUpdateTime = cursor.getLong(offset + 13);
        entity.weather40DaysUpdateTime = cursor.getLong(offset + 14);
    }

    @Override
    protected final Long updateKeyAfterInsert(AddedRegion entity, long rowId) {
        // rowId is the rowid the insert returned, which is the same value as _id because _id is
        // the INTEGER PRIMARY KEY. Writing it back lets a later update or delete of the same
        // object find its row.
        entity.id = rowId;
        return entity.id;
    }

    @Override
    public Long getKey(AddedRegion entity) {
        // A null entity yields a null key here, while hasKey below dereferences the entity without
        // a check.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(AddedRegion entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table in place.
        return true;
    }
}
