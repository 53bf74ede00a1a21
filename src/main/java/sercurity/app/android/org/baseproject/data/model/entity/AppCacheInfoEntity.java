/*
 * Carries one app's scan result to the junk list: name, icon, its cache files and their size in
 * bytes as formatFileSize reads it. The checked flag is the only mutable part.
 */
package sercurity.app.android.org.baseproject.data.model.entity;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * An app's cache files as found by the scan; checked when found.
 */
public class AppCacheInfoEntity {
    private String appName;
    private Drawable icon;
    private ArrayList<String> allFileCaches;
    private long cacheSize;
    /**
     * True from the start, so every app found counts toward the total until it is unticked.
     */
    private boolean checked = true;

    public AppCacheInfoEntity(String appName, Drawable icon, ArrayList<String> allFileCaches, long cacheSize) {
        this.appName = appName;
        this.icon = icon;
        this.allFileCaches = allFileCaches;
        this.cacheSize = cacheSize;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public ArrayList<String> getAllFileCaches() {
        return allFileCaches;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
