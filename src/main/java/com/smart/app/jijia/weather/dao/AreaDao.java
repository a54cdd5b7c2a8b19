/*
 * Maps Area objects to rows of the AREA table and back. The Properties list, the CREATE statement
 * and the indices used in bindValues and readEntity all follow one column order: the integer key
 * _id first, then seven text columns. Writes go through either bindValues overload, which fills
 * 1-based statement parameters. Reads go through readEntity, which reads 0-based cursor columns
 * starting at an offset the caller gives. After an insert, updateKeyAfterInsert copies the new row
 * id into the entity, so an Area saved without an id has one afterwards.
 */
package com.smart.app.jijia.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.regionutil.Area;
import app.db.DaoSession;

/** DAO of table "AREA" for Area, as greenDAO's generator writes it. */
public class AreaDao extends AbstractDao<Area, Integer> {

    /**
     * Must match the quoted table name in createTable and dropTable, or queries built from this
     * constant would target a different table than the one created.
     */
    public static final String TABLENAME = "AREA";

    /** Properties of entity Area: the column of each field. */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key. Each ordinal is also the
         * property's column position relative to the read offset, so reordering these means
         * changing readEntity and both bindValues methods to match.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "_id");
        public final static Property Province = new Property(1, String.class, "province", false, "PROVINCE");
        public final static Property ProvincePinyin = new Property(2, String.class, "provincePinyin", false, "PROVINCE_PINYIN");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property CityPinyin = new Property(4, String.class, "cityPinyin", false, "CITY_PINYIN");
        public final static Property County = new Property(5, String.class, "county", false, "COUNTY");
        public final static Property CountyPinyin = new Property(6, String.class, "countyPinyin", false, "COUNTY_PINYIN");
        public final static Property Code = new Property(7, String.class, "code", false, "CODE");
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true this can run on a database that already has the table; with false,
     * SQLite raises an error if the table exists. AUTOINCREMENT gives a row inserted with a NULL
     * _id a fresh key that never reuses one from a deleted row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"PROVINCE\" TEXT" + ", " +
                "\"PROVINCE_PINYIN\" TEXT" + ", " +
                "\"CITY\" TEXT" + ", " +
                "\"CITY_PINYIN\" TEXT" + ", " +
                "\"COUNTY\" TEXT" + ", " +
                "\"COUNTY_PINYIN\" TEXT" + ", " +
                "\"CODE\" TEXT" + ");");
    }

    /**
     * With ifExists true, dropping a table that is not there does nothing instead of raising an
     * SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // clearBindings resets every parameter to NULL first. A field skipped below because it is
        // null is then written as SQL NULL, not left holding the previous entity's value when the
        // statement is reused.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so the database assigns the key on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.province != null) {
            stmt.bindString(2, entity.province);
        }
        if (entity.provincePinyin != null) {
            stmt.bindString(3, entity.provincePinyin);
        }
        if (entity.city != null) {
            stmt.bindString(4, entity.city);
        }
        if (entity.cityPinyin != null) {
            stmt.bindString(5, entity.cityPinyin);
        }
        if (entity.county != null) {
            stmt.bindString(6, entity.county);
        }
        if (entity.countyPinyin != null) {
            stmt.bindString(7, entity.countyPinyin);
        }
        if (entity.code != null) {
            stmt.bindString(8, entity.code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        // Same binding as above for the platform statement type. Parameters are 1-based, one above
        // the property ordinal: CODE, ordinal 7, goes to parameter 8.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.province != null) {
            stmt.bindString(2, entity.province);
        }
        if (entity.provincePinyin != null) {
            stmt.bindString(3, entity.provincePinyin);
        }
        if (entity.city != null) {
            stmt.bindString(4, entity.city);
        }
        if (entity.cityPinyin != null) {
            stmt.bindString(5, entity.cityPinyin);
        }
        if (entity.county != null) {
            stmt.bindString(6, entity.county);
        }
        if (entity.countyPinyin != null) {
            stmt.bindString(7, entity.countyPinyin);
        }
        if (entity.code != null) {
            stmt.bindString(8, entity.code);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than the 0 that getInt returns for NULL.
        return cursor.isNull(offset) ? null : cursor.getInt(offset);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area();
        // Delegates to the three-argument form, so building a new entity and refreshing an
        // existing one share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Each field reads column offset plus its ordinal. With offset 0, PROVINCE is column 1 and
        // CODE column 7; if this table's columns start at 4 in a joined cursor, CODE is column 11.
        // NULL columns become null fields.
        entity.id = cursor.isNull(offset) ? null : cursor.getInt(offset);
        entity.province = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.provincePinyin = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.city = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.cityPinyin = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.county = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.countyPinyin = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.code = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    protected final Integer updateKeyAfterInsert(Area entity, long rowId) {
        // The long row id is narrowed to int to fit the Integer key and stored in the entity, so
        // later updates and deletes by key reach this row.
        entity.id = (int) rowId;
        return entity.id;
    }

    @Override
    public Integer getKey(Area entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Area entity) {
        // Expects a non-null entity. True once an id was set by hand or by updateKeyAfterInsert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits updates of existing rows by key.
        return true;
    }
}
