/*
 * Opens the greenDAO database and, when the stored schema version is older, migrates the tables of
 * three entity DAOs through MigrationHelper. MigrationHelper calls back into the anonymous
 * listener, which creates and drops every table through DaoMaster.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.valbevan.loss.recipes.model.DaoMaster;
import com.valbevan.loss.recipes.model.DaoOneBeanDao;
import com.valbevan.loss.recipes.model.DaoThreeBeanDao;
import com.valbevan.loss.recipes.model.DaoTwoBeanDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelper extends DaoMaster.OpenHelper {

    /**
     * A null cursor factory, as DatabaseManager passes, makes SQLite use its default cursors.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Migrate the tables of all three DAOs, recreating them as needed
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Passing ifNotExists through lets MigrationHelper recreate tables without failing
                // on ones that already exist.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // Passing ifExists through keeps the drop from failing on a table that is already
                // gone.
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DaoOneBeanDao.class, DaoTwoBeanDao.class, DaoThreeBeanDao.class);
    }
}
