/*
 * Sends messages to Android's log at error level under the given tag.
 */
package sercurity.app.android.org.baseproject.app.utils;

import android.util.Log;

public class LogUtils {

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }
}
