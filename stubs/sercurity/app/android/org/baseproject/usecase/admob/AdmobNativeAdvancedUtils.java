/*
 * One shared instance; hasUnifiedAdmobData always returns false.
 */
package sercurity.app.android.org.baseproject.usecase.admob;

/**
 * Stand-in for the ad service, which is not rebuilt here: no ad is ever loaded.
 */
public class AdmobNativeAdvancedUtils {
    private static final AdmobNativeAdvancedUtils instance = new AdmobNativeAdvancedUtils();

    public static AdmobNativeAdvancedUtils getInstance() {
        return instance;
    }

    public boolean hasUnifiedAdmobData() {
        return false;
    }
}
