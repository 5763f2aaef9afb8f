/*
 * Opens one session on the local database and builds the DAO for the O2OLBSGeoModel table from the
 * config that DaoMaster registered. The config is cloned for each session, so each session gets
 * its own identity scope. The DAO is registered under the entity class.
 */
package com.torlanix.data.model.o2o;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * A session on the local database; gives the DAO of each table.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig o2OLBSGeoModelDaoConfig;
    private final O2OLBSGeoModelDao o2OLBSGeoModelDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // If O2OLBSGeoModelDao is missing from the map, get returns null and the clone call throws
        // a NullPointerException.
        o2OLBSGeoModelDaoConfig = daoConfigMap.get(O2OLBSGeoModelDao.class).clone();
        // Must run before the DAO is built, since the scope type decides whether loaded entities
        // are cached and shared within this session.
        o2OLBSGeoModelDaoConfig.initIdentityScope(type);
        o2OLBSGeoModelDao = new O2OLBSGeoModelDao(o2OLBSGeoModelDaoConfig, this);
        registerDao(O2OLBSGeoModel.class, o2OLBSGeoModelDao);
    }

    public O2OLBSGeoModelDao getO2OLBSGeoModelDao() {
        return o2OLBSGeoModelDao;
    }
}
