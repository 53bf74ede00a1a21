/*
 * Stores the running Application in a static field when the process starts, so static code can
 * reach a Context. getListApps reads that field, so it works only after onCreate has run.
 */
package sercurity.app.android.org.baseproject.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import sercurity.app.android.org.baseproject.data.model.entity.AppMetadataEntity;

public class MainApplication extends Application {
    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The apps installed now.
     */
    public static List<AppMetadataEntity> getListApps() {
        PackageManager pm = instance.getPackageManager();
        List<AppMetadataEntity> apps = new ArrayList<>();
        // Flags 0 requests no extra metadata, and every package returned is kept, with no
        // filtering.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.add(new AppMetadataEntity(info.packageName, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info)));
        }
        return apps;
    }
}
