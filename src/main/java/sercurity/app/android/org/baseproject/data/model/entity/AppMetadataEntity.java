/*
 * Read-only holder of an installed app's package name, label and icon, built by
 * MainApplication.getListApps and taken by the junk scan animation in JunkCleanPresenter.
 */
package sercurity.app.android.org.baseproject.data.model.entity;

import android.graphics.drawable.Drawable;

public class AppMetadataEntity {
    private String packageName;
    private String appName;
    private Drawable icon;

    public AppMetadataEntity(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
