// Stand-in for GreenDaoUpgradeHelper's MigrationHelper: recreates the DAO tables and keeps the rows of common columns.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Schema migration: back up each table, drop and recreate all tables, copy the data back. */
public class MigrationHelper {
    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    /** Creates and drops all tables of the schema. */
    public interface ReCreateAllTableListener {
        /** Creates all tables. */
        void onCreateAllTables(Database db, boolean ifNotExists);

        /** Drops all tables. */
        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * Migrates the tables of daoClasses: existing tables are copied to "<name>_TEMP", the schema
     * is dropped and recreated through listener, and the rows are copied back for the columns
     * both versions share. New NOT NULL columns without a default get 0 or ''.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Set<String> tables = new LinkedHashSet<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> backedUp = new ArrayList<>();
        for (String table : tables) {
            if (tableExists(db, table)) {
                String temp = table + TEMP_SUFFIX;
                db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                // A plain copy, so the old table's indexes go away with it and cannot clash.
                db.execSQL("CREATE TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
                backedUp.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : backedUp) {
            restore(db, table, table + TEMP_SUFFIX);
        }
    }

    private static void restore(Database db, String table, String temp) {
        Set<String> oldColumns = readColumns(db, temp).keySet();
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (Map.Entry<String, String> col : readColumns(db, table).entrySet()) {
            String name = col.getKey();
            String fill = null;
            if (oldColumns.contains(name)) {
                fill = quote(name);
            } else if (col.getValue() != null) {
                // New NOT NULL column without a default: give it an empty value.
                fill = defaultFor(col.getValue());
            }
            if (fill != null) {
                if (into.length() > 0) {
                    into.append(", ");
                    select.append(", ");
                }
                into.append(quote(name));
                select.append(fill);
            }
        }
        if (into.length() > 0) {
            db.execSQL("INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select
                    + " FROM " + quote(temp));
        }
        db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
    }

    /**
     * Column names in order, mapped to their declared type when the column is NOT NULL without a
     * default and not a primary key (so it needs a value), otherwise to null.
     */
    private static Map<String, String> readColumns(Database db, String table) {
        Map<String, String> columns = new LinkedHashMap<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIdx = c.getColumnIndex("name");
            int typeIdx = c.getColumnIndex("type");
            int notNullIdx = c.getColumnIndex("notnull");
            int defaultIdx = c.getColumnIndex("dflt_value");
            int pkIdx = c.getColumnIndex("pk");
            while (c.moveToNext()) {
                boolean needsValue = c.getInt(notNullIdx) != 0 && c.isNull(defaultIdx) && c.getInt(pkIdx) == 0;
                String type = c.isNull(typeIdx) ? "" : c.getString(typeIdx);
                columns.put(c.getString(nameIdx), needsValue ? type : null);
            }
        } finally {
            c.close();
        }
        return columns;
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {table});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /** Literal for a NOT NULL column by SQLite type affinity: '' for text, X'' for blob, else 0. */
    private static String defaultFor(String type) {
        String t = type.toUpperCase(Locale.ROOT);
        if (t.contains("INT")) {
            return "0";
        }
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
            return "''";
        }
        if (t.contains("BLOB")) {
            return "X''";
        }
        return "0";
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
