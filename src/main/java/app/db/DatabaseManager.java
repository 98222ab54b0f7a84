/*
 * Lazily created singleton that opens weightLoss.db, builds one DaoSession and caches its three
 * DAOs. It offers delete, lookup and insert-or-replace by id, plus list queries filtered by
 * country and parent id or favourite flag. The constructor opens the writable database right away,
 * so the first getInstance call also runs any pending upgrade in DatabaseHelper.onUpgrade. Only
 * the Context given to that first call is kept; contexts passed later are ignored.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valbevan.loss.recipes.model.DaoMaster;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.DaoOneBeanDao;
import com.valbevan.loss.recipes.model.DaoSession;
import com.valbevan.loss.recipes.model.DaoThreeBean;
import com.valbevan.loss.recipes.model.DaoThreeBeanDao;
import com.valbevan.loss.recipes.model.DaoTwoBean;
import com.valbevan.loss.recipes.model.DaoTwoBeanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DatabaseManager {

    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile DatabaseManager instance;

    private DatabaseHelper dbHelper;
    private Context context;
    private SQLiteDatabase database;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoOneBeanDao oneBeanDao;
    private DaoTwoBeanDao twoBeanDao;
    private DaoThreeBeanDao threeBeanDao;

    public DatabaseManager(Context context){
        this.context = context;
        dbHelper = new DatabaseHelper(context, "weightLoss.db", null);
        daoMaster = new DaoMaster(getWritableDatabase());
        daoSession = daoMaster.newSession();
        oneBeanDao = daoSession.getDaoOneBeanDao();
        twoBeanDao = daoSession.getDaoTwoBeanDao();
        threeBeanDao = daoSession.getDaoThreeBeanDao();
    }

    public static DatabaseManager getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Rebuilds the helper with the same file name if the field was cleared, then opens a read
     * handle.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(context, "weightLoss.db", null);
        }
        return dbHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(context, "weightLoss.db", null);
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * 删除方法
     */
    public void deleteOneBean(long id){
        // Deletes by id in one SQL statement; entities already loaded stay attached to the
        // session's identity scope.
        oneBeanDao.queryBuilder().where(DaoOneBeanDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteThreeBean(long id){
        threeBeanDao.queryBuilder().where(DaoThreeBeanDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteTwoBean(long id){
        twoBeanDao.queryBuilder().where(DaoTwoBeanDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 查询方法
     */
    public DaoOneBean getOneBean(long id){
        // unique() returns null when no row has this id.
        return oneBeanDao.queryBuilder().where(DaoOneBeanDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * Both where clauses are ANDed; country is compared exactly as passed, unlike getOneBeans,
     * which lowercases it.
     */
    public DaoThreeBean getThreeBean(long parentId,String country){
        return threeBeanDao.queryBuilder().where(DaoThreeBeanDao.Properties.Country.eq(country)).where(DaoThreeBeanDao.Properties.ParentId.eq(parentId)).build().unique();
    }

    public DaoTwoBean getTwoBean(long id){
        return twoBeanDao.queryBuilder().where(DaoTwoBeanDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * 插入或替换数据方法
     */
    public void saveOneBean(DaoOneBean daoOneBean){
        // Inserts a new row, or overwrites the row that has the same primary key.
        oneBeanDao.insertOrReplace(daoOneBean);
    }

    public void saveThreeBean(DaoThreeBean daoThreeBean){
        threeBeanDao.insertOrReplace(daoThreeBean);
    }

    public void saveTwoBean(DaoTwoBean daoTwoBean){
        twoBeanDao.insertOrReplace(daoTwoBean);
    }

    /**
     * 查询列表方法
     */
    public List<DaoOneBean> getOneBeans(String country){
        // Lowercasing with Locale.ROOT makes the match independent of the device locale; a null
        // country throws NullPointerException here.
        List<DaoOneBean> oneBeans = oneBeanDao.queryBuilder().where(DaoOneBeanDao.Properties.Country.eq(country.toLowerCase(Locale.ROOT))).build().list();
        if(oneBeanDao == null){
            return new ArrayList<>();
        }
        return oneBeans;
    }

    public List<DaoTwoBean> getTwoBeans(long parentId, String country){
        // Rows must match both the country and the parent id.
        List<DaoTwoBean> twoBeans = twoBeanDao.queryBuilder().where(DaoTwoBeanDao.Properties.Country.eq(country)).where(DaoTwoBeanDao.Properties.ParentId.eq(parentId)).build().list();
        if(twoBeanDao == null){
            return new ArrayList<>();
        }
        return twoBeans;
    }

    public List<DaoTwoBean> getFavTwoBeans(boolean isFav, String country){
        // Filters by the favourite flag within one country, for example every favourited row for
        // that country when isFav is true.
        List<DaoTwoBean> twoBeans = twoBeanDao.queryBuilder().where(DaoTwoBeanDao.Properties.Country.eq(country)).where(DaoTwoBeanDao.Properties.IsFav.eq(isFav)).build().list();
        if(twoBeanDao == null){
            return new ArrayList<>();
        }
        return twoBeans;
    }

}
