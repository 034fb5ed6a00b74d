/*
 * Declares the Room database "report.db", which holds ReporterEntity rows at schema version 2 and
 * stores list columns through DataConverter. It keeps one process-wide instance, and initInstance
 * must run before that instance is read. A version-1 file is upgraded through ReporterMigration
 * when opened.
 */
package pubg.assistant.libreport.database.base;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;

import app.report.dao.ReporterDao;
import app.report.migration.ReporterMigration;

import pubg.assistant.libreport.bean.DataConverter;
import pubg.assistant.libreport.database.entity.ReporterEntity;

@Database(entities = {ReporterEntity.class}, version = 2, exportSchema = false)
@TypeConverters({DataConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract ReporterDao reporterDao();

    // Registered in the builder below; without it, opening a version-1 file would have no upgrade
    // path from 1 to 2.
    public static final Migration migration1To2 = new ReporterMigration(1, 2);

    // Null until initInstance runs; volatile so other threads see the built database.
    public volatile static AppDatabase instance;

    public static synchronized void initInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
                // main-thread check throwing.
                instance = Room.databaseBuilder(context, AppDatabase.class, "report.db")
                        .allowMainThreadQueries()
                        .addMigrations(migration1To2)
                        .build();
            }
        }
    }
}
