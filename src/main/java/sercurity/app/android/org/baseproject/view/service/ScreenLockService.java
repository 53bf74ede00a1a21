package sercurity.app.android.org.baseproject.view.service;

/**
 * Keeps which app the user last unlocked.
 */
public class ScreenLockService {
    /**
     * The app last unlocked, "" for none.
     */
    public static String packageUnlocked = "";
}
