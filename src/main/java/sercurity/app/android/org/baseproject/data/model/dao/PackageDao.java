/*
 * Room access to the lock list table, whose rows are keyed by packageName and carry a boolean
 * state.
 */
package sercurity.app.android.org.baseproject.data.model.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import sercurity.app.android.org.baseproject.data.model.entity.PackageInfo;

@Dao
public interface PackageDao {

    /**
     * REPLACE overwrites a row with the same packageName, so inserting a known app again updates
     * its state instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackage(List<PackageInfo> packageInfos);

    @Query("SELECT * FROM PackageInfo")
    List<PackageInfo> getListPackage();

    /**
     * A packageName with no row changes nothing and raises no error.
     */
    @Query("UPDATE PackageInfo SET state = :state WHERE packageName = :packageName")
    void updatePackage(String packageName, boolean state);

    @Delete
    void removePackage(PackageInfo packageInfo);

    @Query("SELECT * FROM PackageInfo WHERE state = :state")
    List<PackageInfo> getListPackageLock(boolean state);
}
