/*
 * Builds one greenDAO session over a database: each of three entity DAOs gets its own copy of a
 * shared config, an identity scope of the requested type, and a registration under its entity
 * class. Callers fetch the DAOs through the getters, and clear() drops the cached entities in all
 * three scopes.
 */
package com.valbevan.loss.recipes.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoOneBeanDaoConfig;
    private final DaoConfig daoThreeBeanDaoConfig;
    private final DaoConfig daoTwoBeanDaoConfig;

    private final DaoOneBeanDao daoOneBeanDao;
    private final DaoThreeBeanDao daoThreeBeanDao;
    private final DaoTwoBeanDao daoTwoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a map with no entry for this DAO class yields null here and a
        // NullPointerException.
        daoOneBeanDaoConfig = daoConfigMap.get(DaoOneBeanDao.class).clone();
        daoOneBeanDaoConfig.initIdentityScope(type);

        daoThreeBeanDaoConfig = daoConfigMap.get(DaoThreeBeanDao.class).clone();
        daoThreeBeanDaoConfig.initIdentityScope(type);

        daoTwoBeanDaoConfig = daoConfigMap.get(DaoTwoBeanDao.class).clone();
        daoTwoBeanDaoConfig.initIdentityScope(type);

        // The configs must be cloned and scoped before this point, since each DAO is built from
        // its own config.
        daoOneBeanDao = new DaoOneBeanDao(daoOneBeanDaoConfig, this);
        daoThreeBeanDao = new DaoThreeBeanDao(daoThreeBeanDaoConfig, this);
        daoTwoBeanDao = new DaoTwoBeanDao(daoTwoBeanDaoConfig, this);

        registerDao(DaoOneBean.class, daoOneBeanDao);
        registerDao(DaoThreeBean.class, daoThreeBeanDao);
        registerDao(DaoTwoBean.class, daoTwoBeanDao);
    }
    
    /**
     * Only empties the in-memory identity caches; rows in the database are untouched.
     */
    public void clear() {
        daoOneBeanDaoConfig.clearIdentityScope();
        daoThreeBeanDaoConfig.clearIdentityScope();
        daoTwoBeanDaoConfig.clearIdentityScope();
    }

    public DaoOneBeanDao getDaoOneBeanDao() {
        return daoOneBeanDao;
    }

    public DaoThreeBeanDao getDaoThreeBeanDao() {
        return daoThreeBeanDao;
    }

    public DaoTwoBeanDao getDaoTwoBeanDao() {
        return daoTwoBeanDao;
    }

}
