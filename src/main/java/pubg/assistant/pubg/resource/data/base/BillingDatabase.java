/*
 * Keeps a single Room database over the sku_detail and sku_purchase tables and hands out its DAO.
 * Callers use getInstance, which builds the database on first use and builds it again after it has
 * been closed. The volatile instance field lets readers see the finished object without taking the
 * lock.
 */
package pubg.assistant.pubg.resource.data.base;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import pubg.assistant.resource.db.migration.NoOpMigration;

import app.supply.dao.SkuDetailDao;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.data.entity.AugPurchase;
import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

/**
 * room database
 */
@Database(entities = {
        AugmentedSkuDetail.class,
        AugPurchase.class
}, version = 1, exportSchema = false)
public abstract class BillingDatabase extends RoomDatabase {
    public static volatile BillingDatabase instance;

    // Skips locking while an open instance exists, and otherwise falls through to the locked
    // build.
    public static BillingDatabase getInstance() {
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
        synchronized (BillingDatabase.class) {
            // Checked again under the lock, so two threads that both passed the check in
            // getInstance build one database, not two; BaseApplication.instance must already be
            // set because it is passed to the builder as the context.
            if (instance == null || !instance.isOpen())
                instance = Room.databaseBuilder(BaseApplication.instance, BillingDatabase.class, "pubg_billing.db")
                        .allowMainThreadQueries()
                        .addMigrations(migration)
                        .build();
        }
    }

    public abstract SkuDetailDao getBillingDao();

    // 添加migration，构建实例
    public static final Migration migration = new NoOpMigration(1, 2);
}
