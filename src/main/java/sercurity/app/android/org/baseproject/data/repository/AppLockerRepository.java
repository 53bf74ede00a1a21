/*
 * Wraps the package DAO in RxJava Completable and Single sources, so each database action runs
 * only when subscribed to, on the subscriber's scheduler. getPackageLock finds the foreground app
 * and checks it against the packages stored as locked. The foreground app comes from usage stats
 * on Lollipop and later, and from the running task list on older releases. Along the way, it
 * clears the shared ScreenLockService.packageUnlocked marker whenever a different app is in front.
 */
package sercurity.app.android.org.baseproject.data.repository;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import sercurity.app.android.org.baseproject.data.db.room.SecurityDatabase;
import sercurity.app.android.org.baseproject.data.model.dao.PackageDao;
import sercurity.app.android.org.baseproject.data.model.entity.PackageInfo;
import sercurity.app.android.org.baseproject.view.service.ScreenLockService;

public class AppLockerRepository {
    private PackageDao packageDao;
    private Context context;

    public AppLockerRepository(Context context) {
        // The context is also kept for the system service lookups that foregroundDetect performs.
        packageDao = SecurityDatabase.getInstance(context).packageDao();
        this.context = context;
    }

    public Completable addPackage(List<PackageInfo> packageInfo) {
        // The insert is deferred to subscription, so each subscriber runs the insert again.
        return Completable.fromAction(() -> packageDao.insertPackage(packageInfo));
    }

    public Single<List<PackageInfo>> getAllPackage() {
        return Single.fromCallable(new Callable<List<PackageInfo>>() {

            @Override
            public List<PackageInfo> call() throws Exception {
                return packageDao.getListPackage();
            }
        });
    }

    public Completable updatePackage(PackageInfo packageInfo) {
        // Only the name and state are passed, so the DAO matches the row by package name, not by
        // the whole entity.
        return Completable.fromAction(() -> packageDao.updatePackage(packageInfo.getPackageName(), packageInfo.isState()));
    }

    public Completable removePackage(PackageInfo packageInfo) {
        return Completable.fromAction(() -> packageDao.removePackage(packageInfo));
    }

    public Single<String> getPackageLock() {
        // An empty string result means the foreground app is not in the locked list.
        return Single.fromCallable(() -> comparePackage());
    }

    private List<String> getPackageInDb() {
        List<String> packages = new ArrayList<>();
        // Only rows stored with state true count as locked.
        List<PackageInfo> listLockPackage = packageDao.getListPackageLock(true);
        if (listLockPackage.size() > 0) {
            for (PackageInfo packageInfo : listLockPackage) {
                packages.add(packageInfo.getPackageName());
            }
        }
        return packages;
    }

    private String foregroundDetect(Context context) {
        String currentApp = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager)
                    context.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            // The window is 1000 * 1000 = 1,000,000 ms, about 16.7 minutes back from now; this
            // product still fits in an int.
            List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    time - 1000 * 1000, time);
            if (appList != null && appList.size() > 0) {
                SortedMap<Long, UsageStats> mySortedMap = new TreeMap<>();
                for (UsageStats usageStats : appList) {
                    // Keying by last-used time lets lastKey pick the most recent app; entries with
                    // equal times keep only the later one in list order.
                    mySortedMap.put(usageStats.getLastTimeUsed(),
                            usageStats);
                }
                if (!mySortedMap.isEmpty()) {
                    currentApp = mySortedMap.get(
                            mySortedMap.lastKey()).getPackageName();
                }
            }
        } else {
            ActivityManager am = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            // Reads the top activity of the first entry returned for a single running task.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTask = tasks.get(0);
            ComponentName componentInfo = runningTask.topActivity;
            currentApp = componentInfo.getPackageName();
        }

        // An empty currentApp also counts as different, so the marker is reset then too.
        if (!ScreenLockService.packageUnlocked.isEmpty() && !ScreenLockService.packageUnlocked.equals(currentApp)) {
            ScreenLockService.packageUnlocked = "";
        }

        return currentApp;
    }


    private String comparePackage() {
        String currentApp = foregroundDetect(context);
        List<String> packageNames = getPackageInDb();
        for (int i = 0; i < packageNames.size(); i++) {
            // For example, with currentApp "com.a" and locked ["com.b", "com.a"], the second check
            // matches and returns "com.a".
            if (currentApp.equals(packageNames.get(i))) {
                return currentApp;
            }
        }
        return "";
    }
}
