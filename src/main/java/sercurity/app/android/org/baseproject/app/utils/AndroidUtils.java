/*
 * Looks up an installed app's icon by package name, turning the not-found exception into a null
 * return that callers must check.
 */
package sercurity.app.android.org.baseproject.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AndroidUtils {

    /**
     * The app's icon, or null when the package is not installed.
     */
    public static Drawable getDrawableFromPackage(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
