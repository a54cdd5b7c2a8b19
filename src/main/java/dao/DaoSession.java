/*
 * Builds one AddedRegionDao per session from a private copy of the DaoConfig that DaoMaster
 * registered, with a cache of the requested identity-scope type. registerDao lets the session's
 * generic calls find that DAO by entity class.
 */
package dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

/** Session of weatherdata.db, as greenDAO's generator writes it: one DAO per table. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig addedRegionDaoConfig;
    private final AddedRegionDao addedRegionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives each session its own identity scope instead of sharing cached entities
        // through the master's config. If AddedRegionDao had not been registered, get would return
        // null and clone would throw.
        addedRegionDaoConfig = daoConfigMap.get(AddedRegionDao.class).clone();
        // The type decides whether loaded entities are cached per session or not at all.
        addedRegionDaoConfig.initIdentityScope(type);
        addedRegionDao = new AddedRegionDao(addedRegionDaoConfig, this);
        registerDao(AddedRegion.class, addedRegionDao);
    }

    public AddedRegionDao getAddedRegionDao() {
        return addedRegionDao;
    }
}
