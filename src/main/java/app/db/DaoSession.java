/*
 * Gives each table its own DAO for one session. Each DAO is built from a copy of the master's
 * config, so the identity scope chosen here stays with this session.
 */
package app.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.dao.TownshipDao;

import app.regionutil.Area;
import area.Township;

/** Session of area.db, as greenDAO's generator writes it: one DAO per table. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig areaDaoConfig;
    private final AreaDao areaDao;
    private final DaoConfig townshipDaoConfig;
    private final TownshipDao townshipDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned because initIdentityScope sets the scope on it, and the clone keeps
        // the master's shared config free for other sessions with other scopes. The get must find
        // AreaDao.class, which the master registers in its constructor.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);
        areaDao = new AreaDao(areaDaoConfig, this);
        registerDao(Area.class, areaDao);
        townshipDaoConfig = daoConfigMap.get(TownshipDao.class).clone();
        townshipDaoConfig.initIdentityScope(type);
        townshipDao = new TownshipDao(townshipDaoConfig, this);
        registerDao(Township.class, townshipDao);
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public TownshipDao getTownshipDao() {
        return townshipDao;
    }
}
