/*
 * Maps DaoOneBean objects to rows of the DAO_ONE_BEAN table for greenDAO. Each column's Property
 * ordinal matches its position in createTable, its bind position minus one, and its cursor offset
 * in readEntity, so all four must change together. daoId is the primary key, backed by the
 * autoincrement _id column, and is written back into the entity after each insert. Both bindValues
 * overloads bind the same eleven values in the same order, one for greenDAO's Database wrapper and
 * one for a raw SQLiteStatement.
 */
package com.valbevan.loss.recipes.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAO_ONE_BEAN".
*/
public class DaoOneBeanDao extends AbstractDao<DaoOneBean, Long> {

    public static final String TABLENAME = "DAO_ONE_BEAN";

    /**
     * Properties of entity DaoOneBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * DaoId is the key, mapped to _id.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        /**
         * An ordinary column with no unique constraint, so several rows may share one id value.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property ChildId = new Property(2, long.class, "childId", false, "CHILD_ID");
        public final static Property Channel = new Property(3, String.class, "channel", false, "CHANNEL");
        public final static Property Country = new Property(4, String.class, "country", false, "COUNTRY");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property PhotoUrl = new Property(7, String.class, "photoUrl", false, "PHOTO_URL");
        public final static Property PhotoInt = new Property(8, int.class, "photoInt", false, "PHOTO_INT");
        public final static Property Sort = new Property(9, int.class, "sort", false, "SORT");
        public final static Property DataType = new Property(10, int.class, "dataType", false, "DATA_TYPE");
    }


    public DaoOneBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DaoOneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, which makes CREATE fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL columns and String fields nullable TEXT; AUTOINCREMENT
        // keeps SQLite from reusing the _id values of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_ONE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"CHILD_ID\" INTEGER NOT NULL ," + // 2: childId
                "\"CHANNEL\" TEXT," + // 3: channel
                "\"COUNTRY\" TEXT," + // 4: country
                "\"NAME\" TEXT," + // 5: name
                "\"URL\" TEXT," + // 6: url
                "\"PHOTO_URL\" TEXT," + // 7: photoUrl
                "\"PHOTO_INT\" INTEGER NOT NULL ," + // 8: photoInt
                "\"SORT\" INTEGER NOT NULL ," + // 9: sort
                "\"DATA_TYPE\" INTEGER NOT NULL );"); // 10: dataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_ONE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DaoOneBean entity) {
        // Statements are reused across entities; clearing first makes every unbound nullable field
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        // A null daoId leaves _id NULL, so on insert SQLite assigns the next row id.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
        // Bind positions are 1-based, one more than the Property ordinal: id has ordinal 1 and
        // binds at 2, and dataType has ordinal 10 and binds at 11.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getChildId());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }
 
        // getCountry already returns lowercase, so stored country codes are lowercase.
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(8, photoUrl);
        }
        stmt.bindLong(9, entity.getPhotoInt());
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getDataType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DaoOneBean entity) {
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getChildId());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(8, photoUrl);
        }
        stmt.bindLong(9, entity.getPhotoInt());
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getDataType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; the key is null only when that
        // _id cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DaoOneBean readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at offset + i; with offset 0, for example, sort is read from
        // column 9. Nullable text columns are checked with isNull, while the NOT NULL integer
        // columns are read directly.
        DaoOneBean entity = new DaoOneBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // childId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // country
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photoUrl
            cursor.getInt(offset + 8), // photoInt
            cursor.getInt(offset + 9), // sort
            cursor.getInt(offset + 10) // dataType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DaoOneBean entity, int offset) {
        // Refills an existing instance; unlike the constructor path, setCountry lowercases the
        // value here.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setChildId(cursor.getLong(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotoInt(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setDataType(cursor.getInt(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DaoOneBean entity, long rowId) {
        entity.setDaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DaoOneBean entity) {
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DaoOneBean entity) {
        // A null daoId means the entity has never been inserted.
        return entity.getDaoId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
