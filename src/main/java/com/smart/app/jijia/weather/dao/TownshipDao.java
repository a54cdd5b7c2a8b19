/*
 * Stores Township rows in the TOWNSHIP table: a long key _id followed by CODE, NAME and
 * COUNTY_CODE text columns. The Properties ordinals, the CREATE column order, the bindValues
 * parameter indices and the readEntity column offsets describe one layout. Inserting binds the
 * entity's fields into a statement. updateKeyAfterInsert then writes the assigned row id back into
 * the entity. Loading reads the same columns from a cursor position given by the caller.
 */
package com.smart.app.jijia.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import area.Township;
import app.db.DaoSession;

/** DAO of table "TOWNSHIP" for Township, as greenDAO's generator writes it. */
public class TownshipDao extends AbstractDao<Township, Long> {

    /**
     * Kept in step with the literal "TOWNSHIP" in createTable and dropTable.
     */
    public static final String TABLENAME = "TOWNSHIP";

    /** Properties of entity Township: the column of each field. */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set; the ordinals double as column positions relative to the
         * read offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CountyCode = new Property(3, String.class, "countyCode", false, "COUNTY_CODE");
    }

    public TownshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT lets rows inserted with a NULL _id receive a new key. ifNotExists decides
        // whether an existing table is an error or is skipped.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TOWNSHIP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
                "\"CODE\" TEXT" + ", " +
                "\"NAME\" TEXT" + ", " +
                "\"COUNTY_CODE\" TEXT" + ");");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOWNSHIP\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Township entity) {
        // Clearing first turns every field left unbound below into SQL NULL, so a reused statement
        // never carries over a value from the previous entity.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL so the database generates the key.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.code != null) {
            stmt.bindString(2, entity.code);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
        if (entity.countyCode != null) {
            stmt.bindString(4, entity.countyCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Township entity) {
        // Parameter index is ordinal plus one, e.g. countyCode with ordinal 3 binds to parameter
        // 4.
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
        if (entity.countyCode != null) {
            stmt.bindString(4, entity.countyCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column maps to null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Township readEntity(Cursor cursor, int offset) {
        Township entity = new Township();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Township entity, int offset) {
        // Fields read columns offset through offset plus 3. With offset 3, as when this table
        // follows three other columns in a joined cursor, countyCode comes from column 6. NULL
        // columns become null fields.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.countyCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(Township entity, long rowId) {
        // The row id is kept as a long with no narrowing, since the key type is Long.
        entity.id = rowId;
        return entity.id;
    }

    @Override
    public Long getKey(Township entity) {
        // Null entities give a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Township entity) {
        // Expects a non-null entity; true after an id is assigned.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated by key.
        return true;
    }
}
