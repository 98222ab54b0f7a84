/*
 * Maps DaoThreeBean objects to rows of the DAO_THREE_BEAN SQLite table for greenDAO. One fixed
 * column order, with _id first and DATA_TYPE fourteenth, is shared by createTable, the Properties
 * ordinals, the 1-based bind indices and the 0-based cursor offsets. Because of that, a row
 * written by bindValues is read back field for field by readEntity. Key handling in getKey,
 * hasKey, readKey and updateKeyAfterInsert works only on the nullable daoId, and DaoSession builds
 * this DAO with a per-session config.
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
 * DAO for table "DAO_THREE_BEAN".
*/
public class DaoThreeBeanDao extends AbstractDao<DaoThreeBean, Long> {

    /**
     * Table name; the SQL in createTable and dropTable spells it out inline rather than using this
     * constant.
     */
    public static final String TABLENAME = "DAO_THREE_BEAN";

    /**
     * Passing true makes the call a no-op if the table already exists, while false makes SQLite
     * reject a second call. For example, createTable(db, true) issues CREATE TABLE IF NOT EXISTS
     * "DAO_THREE_BEAN" (...).
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is SQLite's rowid and a NULL bound there
        // receives a fresh id that is not reused; every primitive field gets NOT NULL and every
        // String field stays nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_THREE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parentId
                "\"COUNTRY\" TEXT," + // 3: country
                "\"SERVING_SIZE\" INTEGER NOT NULL ," + // 4: servingSize
                "\"INGREDIENTS\" TEXT," + // 5: ingredients
                "\"STEPS\" TEXT," + // 6: steps
                "\"URL\" TEXT," + // 7: url
                "\"PHOTO_URL\" TEXT," + // 8: photoUrl
                "\"PHOTO_INT\" INTEGER NOT NULL ," + // 9: photoInt
                "\"AUTHOR\" TEXT," + // 10: author
                "\"FOOD_URL\" TEXT," + // 11: foodUrl
                "\"IS_FAV\" INTEGER NOT NULL ," + // 12: isFav
                "\"DATA_TYPE\" INTEGER NOT NULL );"); // 13: dataType
    }
    
    /**
     * With ifExists false, dropping a table that is not there makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_THREE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DaoThreeBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DaoThreeBean entity) {
        // True only once daoId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getDaoId() != null;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the entity's columns, offset + 0; a NULL there yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DaoThreeBean entity, long rowId) {
        // Because _id is the rowid, the insert's rowId is exactly the new _id, so storing it here
        // makes hasKey true for the entity afterwards.
        entity.setDaoId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DaoThreeBean entity) {
        // Clearing first matters because the statement is reused: a null field is skipped rather
        // than bound, and must read as NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            // SQL parameters are 1-based, so each field binds at its Property ordinal plus one; a
            // null daoId leaves _id NULL for SQLite to assign.
            stmt.bindLong(1, daoId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getParentId());
        String country = entity.getCountry();
        if (country != null) {
            // For example, country has ordinal 3, so it binds at parameter 4 and is read back from
            // cursor offset + 3.
            stmt.bindString(4, country);
        }
        stmt.bindLong(5, entity.getServingSize());
        String ingredients = entity.getIngredients();
        if (ingredients != null) {
            stmt.bindString(6, ingredients);
        }
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(7, steps);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(9, photoUrl);
        }
        stmt.bindLong(10, entity.getPhotoInt());
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(11, author);
        }
        String foodUrl = entity.getFoodUrl();
        if (foodUrl != null) {
            stmt.bindString(12, foodUrl);
        }
        // The boolean is stored as 1 or 0 because the column is INTEGER.
        stmt.bindLong(13, entity.getIsFav() ? 1L: 0L);
        stmt.bindLong(14, entity.getDataType());
    }

    /** @inheritdoc */
    @Override
    public DaoThreeBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same method works when these columns start
        // partway through a wider cursor row; nullable columns are checked with isNull first, and
        // primitives are read directly.
        DaoThreeBean entity = new DaoThreeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // country
            cursor.getInt(offset + 4), // servingSize
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ingredients
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // steps
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photoUrl
            cursor.getInt(offset + 9), // photoInt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // author
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // foodUrl
            cursor.getShort(offset + 12) != 0, // isFav
            cursor.getInt(offset + 13) // dataType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DaoThreeBean entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setParentId(cursor.getLong(offset + 2));
        entity.setCountry(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServingSize(cursor.getInt(offset + 4));
        entity.setIngredients(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSteps(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhotoInt(cursor.getInt(offset + 9));
        entity.setAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFoodUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero value reads as true, which matches the 1 or 0 written by bindValues.
        entity.setIsFav(cursor.getShort(offset + 12) != 0);
        entity.setDataType(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, DaoThreeBean entity) {
        // Same binding order and null handling as the DatabaseStatement overload; both must change
        // together whenever a column changes.
        stmt.clearBindings();
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getParentId());
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(4, country);
        }
        stmt.bindLong(5, entity.getServingSize());
        String ingredients = entity.getIngredients();
        if (ingredients != null) {
            stmt.bindString(6, ingredients);
        }
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(7, steps);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(9, photoUrl);
        }
        stmt.bindLong(10, entity.getPhotoInt());
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(11, author);
        }
        String foodUrl = entity.getFoodUrl();
        if (foodUrl != null) {
            stmt.bindString(12, foodUrl);
        }
        stmt.bindLong(13, entity.getIsFav() ? 1L: 0L);
        stmt.bindLong(14, entity.getDataType());
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the new key back into the entity through
        // updateKeyAfterInsert after an insert.
        return true;
    }
    
    /** Container for property objects. Makes referencing the properties easier as no typed strings are involved. */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; only DaoId is flagged as the primary key, and the ordinals must match the
         * createTable column order and the cursor offsets.
         */
        public static final Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public static final Property Id = new Property(1, long.class, "id", false, "ID");
        public static final Property ParentId = new Property(2, long.class, "parentId", false, "PARENT_ID");
        public static final Property Country = new Property(3, String.class, "country", false, "COUNTRY");
        public static final Property ServingSize = new Property(4, int.class, "servingSize", false, "SERVING_SIZE");
        public static final Property Ingredients = new Property(5, String.class, "ingredients", false, "INGREDIENTS");
        public static final Property Steps = new Property(6, String.class, "steps", false, "STEPS");
        public static final Property Url = new Property(7, String.class, "url", false, "URL");
        public static final Property PhotoUrl = new Property(8, String.class, "photoUrl", false, "PHOTO_URL");
        public static final Property PhotoInt = new Property(9, int.class, "photoInt", false, "PHOTO_INT");
        public static final Property Author = new Property(10, String.class, "author", false, "AUTHOR");
        public static final Property FoodUrl = new Property(11, String.class, "foodUrl", false, "FOOD_URL");
        public static final Property IsFav = new Property(12, boolean.class, "isFav", false, "IS_FAV");
        public static final Property DataType = new Property(13, int.class, "dataType", false, "DATA_TYPE");
    }

    /**
     * Builds the DAO without a session.
     */
    public DaoThreeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses, passing in its cloned, identity-scoped config.
     */
    public DaoThreeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
}
