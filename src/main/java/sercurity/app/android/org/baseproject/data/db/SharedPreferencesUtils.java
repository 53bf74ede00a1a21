/*
 * Reads settings from a private preferences file named after the app's package, so every Context
 * of the app opens the same file; the public keys name its entries.
 */
package sercurity.app.android.org.baseproject.data.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings; a setting that was never written reads as off.
 */
public class SharedPreferencesUtils {
    public static final String KEY_REALTIME = "realtime";
    public static final String KEY_PATTERN = "pattern";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Whether real-time protection is on.
     */
    public static boolean realtime(Context context) {
        return preferences(context).getBoolean(KEY_REALTIME, false);
    }

    /**
     * Whether an app-lock pattern is set.
     */
    public static boolean isLock(Context context) {
        String pattern = preferences(context).getString(KEY_PATTERN, null);
        // A stored empty string counts as no pattern, the same as a missing key.
        return pattern != null && !pattern.isEmpty();
    }
}
