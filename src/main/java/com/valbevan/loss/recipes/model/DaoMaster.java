/*
 * Sets up the SQLite schema for the three entity tables at version 102 and hands out sessions over
 * them. An OpenHelper creates the tables when the database is first opened. DevOpenHelper drops
 * and recreates all three on an upgrade to a higher version, discarding saved rows. The
 * constructor registers each DAO class so that newSession can build DAOs from the shared config
 * map.
 */
package com.valbevan.loss.recipes.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 102): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every OpenHelper; raising it makes DevOpenHelper wipe all three tables the next
     * time the database opens.
     */
    public static final int SCHEMA_VERSION = 102;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DaoOneBeanDao.createTable(db, ifNotExists);
        DaoThreeBeanDao.createTable(db, ifNotExists);
        DaoTwoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DaoOneBeanDao.dropTable(db, ifExists);
        DaoThreeBeanDao.dropTable(db, ifExists);
        DaoTwoBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE without IF NOT EXISTS, since onCreate runs only for a new database.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Rows in all three tables are lost; example: a database at version 101 opened with
            // 102 is emptied and recreated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DaoOneBeanDao.class);
        registerDaoClass(DaoThreeBeanDao.class);
        registerDaoClass(DaoTwoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so repeated loads within one session return the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Each call builds a new helper and opens a writable database, so it carries DevOpenHelper's
     * drop-on-upgrade behaviour.
     */
    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
