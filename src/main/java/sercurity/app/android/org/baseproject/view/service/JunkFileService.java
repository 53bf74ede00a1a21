/*
 * Each start runs on a new thread. A start that carries a list of paths deletes those files; a
 * start without one sums the files under each installed app's external cache folder. Because every
 * start gets its own thread, a scan and a clean can run at the same time. The scan result is also
 * kept in a static list so that returnListAppCache can publish it again later. Each thread ends
 * with stopSelf for its own start id.
 */
package sercurity.app.android.org.baseproject.view.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

import sercurity.app.android.org.baseproject.app.MainApplication;
import sercurity.app.android.org.baseproject.app.rx_java.RxBus;
import sercurity.app.android.org.baseproject.data.model.entity.AppCacheInfoEntity;
import sercurity.app.android.org.baseproject.data.model.entity.AppMetadataEntity;

/**
 * Scans the installed apps' cache folders on external storage, or deletes the given files, off the
 * main thread. The scan publishes its running total on RxBus key 1 and its end on key 2.
 */
public class JunkFileService extends Service {
    private static final String EXTRA_CLEAN_FILES = "clean_files";
    /**
     * The whole list is replaced only when a scan completes, so readers see either the previous
     * result or the new one. The list stays empty until the first scan ends.
     */
    private static volatile ArrayList<AppCacheInfoEntity> listAppCache = new ArrayList<>();

    public static void startScan(Context context) {
        context.startService(new Intent(context, JunkFileService.class));
    }

    public static void startClean(Context context, ArrayList<String> files) {
        context.startService(new Intent(context, JunkFileService.class).putStringArrayListExtra(EXTRA_CLEAN_FILES, files));
    }

    /**
     * Publishes what the last scan found on RxBus key 4, on the caller's thread.
     */
    public static void returnListAppCache(Context context) {
        RxBus.publish(4, new JunkScanned(listAppCache));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent, or an intent without the extra, leads to a scan.
        ArrayList<String> files = intent == null ? null : intent.getStringArrayListExtra(EXTRA_CLEAN_FILES);
        new Thread(() -> {
            if (files != null) {
                for (String path : files) new File(path).delete();
            } else {
                scan();
            }
            // stopSelf with a start id stops the service only when no newer start has arrived
            // since.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private void scan() {
        ArrayList<AppCacheInfoEntity> found = new ArrayList<>();
        long total = 0;
        for (AppMetadataEntity app : MainApplication.getListApps()) {
            // The path is Android/data, then the package name, then cache, under external storage.
            // An app with no such folder adds nothing.
            File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
            ArrayList<String> files = new ArrayList<>();
            long size = collect(cache, files);
            // Apps whose folder has no files are left out of the result. The running total is
            // still published once per app, so progress advances even for those apps.
            if (!files.isEmpty()) {
                found.add(new AppCacheInfoEntity(app.getAppName(), app.getIcon(), files, size));
                total += size;
            }
            RxBus.publish(1, new JunkScanning(Formatter.formatFileSize(this, total)));
        }
        // The static list is set before key 2 is published, so a subscriber that calls
        // returnListAppCache gets the new list.
        listAppCache = found;
        RxBus.publish(2, found);
    }

    /**
     * Walks the folder recursively. Each file's path goes into files and its length into the sum.
     * Example: a, 1000 bytes, and dir/b, 500 bytes, give two paths and 1500.
     */
    private static long collect(File dir, ArrayList<String> files) {
        long size = 0;
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that is missing or is not a directory, and that counts
        // as zero.
        if (children == null) return 0;
        for (File child : children) {
            if (child.isDirectory()) {
                size += collect(child, files);
            } else {
                files.add(child.getPath());
                size += child.length();
            }
        }
        return size;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class JunkScanning {
        public final String cacheSize;

        public JunkScanning(String cacheSize) {
            this.cacheSize = cacheSize;
        }
    }

    public static class JunkScanned {
        public final ArrayList<AppCacheInfoEntity> listEntity;

        public JunkScanned(ArrayList<AppCacheInfoEntity> listEntity) {
            this.listEntity = listEntity;
        }
    }
}
