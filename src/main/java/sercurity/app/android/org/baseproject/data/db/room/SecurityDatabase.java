/*
 * Room database with the single PackageInfo table, kept as one process-wide instance over the file
 * security.db and reached through PackageDao.
 */
package sercurity.app.android.org.baseproject.data.db.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import sercurity.app.android.org.baseproject.data.model.dao.PackageDao;
import sercurity.app.android.org.baseproject.data.model.entity.PackageInfo;

@Database(entities = {PackageInfo.class}, version = 1, exportSchema = false)
public abstract class SecurityDatabase extends RoomDatabase {
    private static SecurityDatabase instance;

    // Synchronized so two first callers can't build two instances; the application Context keeps
    // the static field from holding an Activity.
    public static synchronized SecurityDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), SecurityDatabase.class, "security.db").build();
        }
        return instance;
    }

    public abstract PackageDao packageDao();
}
