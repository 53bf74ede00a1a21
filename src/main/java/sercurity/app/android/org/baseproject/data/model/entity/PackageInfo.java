/*
 * Room row of the lock list: one per app, read and written through PackageDao.
 */
package sercurity.app.android.org.baseproject.data.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An app on the lock list, with whether it is locked.
 */
@Entity
public class PackageInfo {
    /**
     * The primary key, so an app has at most one row and a REPLACE insert overwrites it.
     */
    @PrimaryKey
    @NonNull
    private String packageName;
    private boolean state;

    public PackageInfo(@NonNull String packageName, boolean state) {
        this.packageName = packageName;
        this.state = state;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public boolean isState() {
        return state;
    }
}
