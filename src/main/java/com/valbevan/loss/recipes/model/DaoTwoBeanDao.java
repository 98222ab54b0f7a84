/*
 * Maps DaoTwoBean entities to rows of the DAO_TWO_BEAN table for greenDAO. The ordinals in
 * Properties fix one column order that createTable, both bindValues overloads and both readEntity
 * overloads all follow. A bind index is the ordinal plus one, and a cursor index is the offset
 * plus the ordinal. The primary key is the nullable daoId stored in _id, which SQLite fills on
 * insert; updateKeyAfterInsert copies it back. Adding or moving a column means changing all five
 * places together.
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
 * DAO for table "DAO_TWO_BEAN", in the shape of DaoOneBeanDao.
*/
public class DaoTwoBeanDao extends AbstractDao<DaoTwoBean, Long> {

    public static final String TABLENAME = "DAO_TWO_BEAN";

    /**
     * Properties of entity DaoTwoBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position everywhere else in this class. The true flag marks
         * daoId as the primary key, stored in the _id column.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        /**
         * Id is a separate NOT NULL column, distinct from the daoId row key.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property ParentId = new Property(2, long.class, "parentId", false, "PARENT_ID");
        public final static Property ChildId = new Property(3, long.class, "childId", false, "CHILD_ID");
        public final static Property Country = new Property(4, String.class, "country", false, "COUNTRY");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Calories = new Property(6, double.class, "calories", false, "CALORIES");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property Favorites = new Property(8, int.class, "favorites", false, "FAVORITES");
        /**
         * The boolean is kept as an INTEGER column holding 1 or 0, written in bindValues and read
         * back in readEntity.
         */
        public final static Property IsFav = new Property(9, boolean.class, "isFav", false, "IS_FAV");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property PhotoUrl = new Property(11, String.class, "photoUrl", false, "PHOTO_URL");
        public final static Property PhotoInt = new Property(12, int.class, "photoInt", false, "PHOTO_INT");
        public final static Property Sort = new Property(13, int.class, "sort", false, "SORT");
        public final static Property DataType = new Property(14, int.class, "dataType", false, "DATA_TYPE");
    }


    public DaoTwoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also attaches the DaoSession to the DAO.
     */
    public DaoTwoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in Properties ordinal order. Primitive fields are NOT NULL and
        // String fields are nullable TEXT, matching which values bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_TWO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parentId
                "\"CHILD_ID\" INTEGER NOT NULL ," + // 3: childId
                "\"COUNTRY\" TEXT," + // 4: country
                "\"NAME\" TEXT," + // 5: name
                "\"CALORIES\" REAL NOT NULL ," + // 6: calories
                "\"TIME\" TEXT," + // 7: time
                "\"FAVORITES\" INTEGER NOT NULL ," + // 8: favorites
                "\"IS_FAV\" INTEGER NOT NULL ," + // 9: isFav
                "\"URL\" TEXT," + // 10: url
                "\"PHOTO_URL\" TEXT," + // 11: photoUrl
                "\"PHOTO_INT\" INTEGER NOT NULL ," + // 12: photoInt
                "\"SORT\" INTEGER NOT NULL ," + // 13: sort
                "\"DATA_TYPE\" INTEGER NOT NULL);"); // 14: dataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_TWO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DaoTwoBean entity) {
        // Clearing first matters because statements are reused between entities; a null field is
        // then left unbound, and SQLite stores it as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        // A null daoId leaves parameter 1 unbound, so _id is NULL on insert and AUTOINCREMENT
        // assigns the next row id.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
        // Primitive fields are always bound, so these NOT NULL columns never get NULL.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getParentId());
        stmt.bindLong(4, entity.getChildId());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindDouble(7, entity.getCalories());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        stmt.bindLong(9, entity.getFavorites());
        // true is stored as 1 and false as 0.
        stmt.bindLong(10, entity.getIsFav() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
 
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(12, photoUrl);
        }
        stmt.bindLong(13, entity.getPhotoInt());
        stmt.bindLong(14, entity.getSort());
        stmt.bindLong(15, entity.getDataType());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DaoTwoBean entity) {
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getParentId());
        stmt.bindLong(4, entity.getChildId());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindDouble(7, entity.getCalories());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        stmt.bindLong(9, entity.getFavorites());
        stmt.bindLong(10, entity.getIsFav() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
 
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(12, photoUrl);
        }
        stmt.bindLong(13, entity.getPhotoInt());
        stmt.bindLong(14, entity.getSort());
        stmt.bindLong(15, entity.getDataType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column; SQL NULL gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DaoTwoBean readEntity(Cursor cursor, int offset) {
        // Offset lets the entity's columns start anywhere in a wider cursor. For example, with
        // offset 3, name is read from column 8.
        DaoTwoBean entity = new DaoTwoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // parentId
            cursor.getLong(offset + 3), // childId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // country
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getDouble(offset + 6), // calories
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
            cursor.getInt(offset + 8), // favorites
            cursor.getShort(offset + 9) != 0, // isFav
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // photoUrl
            cursor.getInt(offset + 12), // photoInt
            cursor.getInt(offset + 13), // sort
            cursor.getInt(offset + 14) // dataType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DaoTwoBean entity, int offset) {
        // Refills an existing entity in place, using the same column positions and null handling
        // as the constructing overload.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setParentId(cursor.getLong(offset + 2));
        entity.setChildId(cursor.getLong(offset + 3));
        entity.setCountry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCalories(cursor.getDouble(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFavorites(cursor.getInt(offset + 8));
        entity.setIsFav(cursor.getShort(offset + 9) != 0);
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhotoUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhotoInt(cursor.getInt(offset + 12));
        entity.setSort(cursor.getInt(offset + 13));
        entity.setDataType(cursor.getInt(offset + 14));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DaoTwoBean entity, long rowId) {
        // The insert's row id becomes daoId, so later updates and deletes of this object target
        // the same row.
        entity.setDaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DaoTwoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DaoTwoBean entity) {
        // The entity must be non-null; an unsaved entity with a null daoId reports no key.
        return entity.getDaoId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
