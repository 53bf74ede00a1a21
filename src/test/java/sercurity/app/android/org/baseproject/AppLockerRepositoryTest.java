/*
 * Checks that AppLockerRepository adds, updates and removes package entries. It also checks that
 * getPackageLock reports the app last brought to the front only when that app is marked locked.
 * Each repository call runs on the io scheduler and the test blocks on it, so the steps happen in
 * order. Foreground use is faked with usage stats entries added to Robolectric's UsageStatsManager
 * shadow.
 */
package sercurity.app.android.org.baseproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import sercurity.app.android.org.baseproject.data.model.entity.PackageInfo;
import sercurity.app.android.org.baseproject.data.repository.AppLockerRepository;
import sercurity.app.android.org.baseproject.view.service.ScreenLockService;

@RunWith(RobolectricTestRunner.class)
public class AppLockerRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The clock starts 100 s in the past, so the faked time stamps stay before the real clock even
     * after many bringToFront calls.
     */
    private long now = System.currentTimeMillis() - 100_000;

    private void bringToFront(String packageName) {
        // Each call moves the clock one second on, so the last package brought forward has the
        // newest last-used time. Two calls give stamps at about -99 s and -98 s.
        now += 1000;
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now).build());
    }

    @Test
    public void storesPackagesAndReportsTheLockedAppInFront() {
        AppLockerRepository repository = new AppLockerRepository(app);
        repository.addPackage(Arrays.asList(new PackageInfo("com.game", true), new PackageInfo("com.mail", false),
                new PackageInfo("com.chat", true))).subscribeOn(Schedulers.io()).blockingAwait();
        // com.game is switched to unlocked and com.mail is removed. That leaves com.chat as the
        // only locked entry.
        repository.updatePackage(new PackageInfo("com.game", false)).subscribeOn(Schedulers.io()).blockingAwait();
        repository.removePackage(new PackageInfo("com.mail", false)).subscribeOn(Schedulers.io()).blockingAwait();

        List<PackageInfo> all = repository.getAllPackage().subscribeOn(Schedulers.io()).blockingGet();
        // Three entries were added and one removed, which leaves two.
        assertEquals(2, all.size());
        for (PackageInfo info : all) {
            // The package name serves as the failure message. Only com.chat should still be marked
            // locked.
            assertEquals(info.getPackageName(), info.getPackageName().equals("com.chat"), info.isState());
        }

        bringToFront("com.chat");
        assertEquals("com.chat", repository.getPackageLock().subscribeOn(Schedulers.io()).blockingGet());
        ScreenLockService.packageUnlocked = "com.chat";
        bringToFront("com.game");
        // With com.game in front and not locked, the repository returns an empty string and also
        // resets packageUnlocked.
        assertEquals("", repository.getPackageLock().subscribeOn(Schedulers.io()).blockingGet());
        assertEquals("", ScreenLockService.packageUnlocked);
    }
}
