/*
 * Keeps a single Room database, stored in pubg_map.db, over the supply_group and supply tables,
 * and hands out its SupplyDao. getInstance builds it on first use and again once it has been
 * closed, with main-thread queries allowed.
 */
package pubg.assistant.pubg.resource.data.base;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import pubg.assistant.resource.db.migration.EmptyMigration;
import app.supply.dao.SupplyDao;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

/**
 * room database
 */
@Database(entities = {
        SupplyGroupEntity.class,
        SupplyInfoEntity.class
}, version = 1, exportSchema = false)
public abstract class PubgDatabase extends RoomDatabase {
    // Starts false on every new database object, including one built after the previous instance
    // closed.
    public boolean initialized;

    public PubgDatabase() {
        super();
        initialized = false;
    }

    public static volatile PubgDatabase instance;

    public static PubgDatabase getInstance() {
        if (instance == null || !instance.isOpen())
            buildDatabase();
        return instance;
    }

    /**
     * 构建自定义DB
     */
    public static synchronized void buildDatabase() {
        if (instance != null && instance.isOpen()) {
            return;
        }
        synchronized (PubgDatabase.class) {
            // Rechecked under the lock so that threads which all saw no open instance build it
            // only once.
            if (instance == null || !instance.isOpen())
                instance = Room.databaseBuilder(BaseApplication.instance, PubgDatabase.class, "pubg_map.db")
                        .allowMainThreadQueries()
                        .addMigrations(migration)
                        .build();
        }
    }

    public abstract SupplyDao getSupplyDao();

    // 添加migration，构建实例
    public static final Migration migration = new EmptyMigration(1, 2);


}
