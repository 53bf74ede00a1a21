/*
 * Runs JunkActivity's scan and clean against real files written to Robolectric's external storage,
 * where JunkFileService looks. Each test installs apps outside the game category and writes cache
 * files of known sizes. It then opens the screen through its launcher entry and lets finishScan
 * run the started service until the scan screen gives way. Afterwards it checks the totals, the
 * clean button's text and background, which files are deleted, and the back button.
 */
package sercurity.app.android.org.baseproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sercurity.app.android.org.baseproject.view.activity.JunkActivity;
import sercurity.app.android.org.baseproject.view.fragment.JunkCleanAppCheckListFragment;
import sercurity.app.android.org.baseproject.view.fragment.JunkCleanFinishedFragment;
import sercurity.app.android.org.baseproject.view.fragment.JunkCleanFragment;

@RunWith(RobolectricTestRunner.class)
public class JunkActivityTest {
    private ActivityController<JunkActivity> controller;
    private JunkActivity activity;

    @After
    public void tearDown() {
        // Every test calls launch, so controller is always set by the time this runs.
        controller.destroy();
    }

    private static File cacheFile(String packageName, String name, int size) throws Exception {
        // This is the folder that JunkFileService scans. The name may include a subfolder, which
        // mkdirs creates.
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length is exactly size.
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * The fragment currently in the container, used to tell which step the activity shows.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void launch() {
        controller = Launcher.launch(JunkActivity.class);
        activity = controller.get();
    }

    /** Runs the scan that the screen started, until the scan screen is left. */
    private void finishScan() throws Exception {
        // The scan runs only once the started JunkFileService is run. Its thread then posts
        // results, so the looper is idled until the scan fragment is replaced, and once more to
        // complete the switch.
        Launcher.runStartedServices();
        Launcher.idleUntil(() -> !(screen() instanceof JunkCleanFragment));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows are matched by their shown name, and the tests pass the package name as that name. Only
     * rows currently laid out are searched.
     */
    private void clickCheckbox(String appName) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(appName)) {
                list.getChildAt(i).findViewById(R.id.checkbox).performClick();
            }
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanShowsProgressAppsAndSizeThenOpensTheList() throws Exception {
        GameBoosterActivityTest.install("com.one", ApplicationInfo.CATEGORY_UNDEFINED);
        GameBoosterActivityTest.install("com.two", ApplicationInfo.CATEGORY_UNDEFINED);
        // com.one holds 1000 + 500 bytes, the second file in a subfolder, and com.two holds 2000,
        // which makes 3500 in all.
        cacheFile("com.one", "a", 1000);
        cacheFile("com.one", "dir/b", 500);
        cacheFile("com.two", "c", 2000);
        launch();
        TextView size = activity.findViewById(R.id.textMb);
        String firstApp = text(R.id.textView);
        // Before the service even runs, 600 ms of screen time must move the progress bar past 10
        // and change the app name shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress() > 10);
        assertNotEquals(firstApp, text(R.id.textView));

        finishScan();
        // The total shown includes files in subfolders.
        assertEquals(Formatter.formatFileSize(activity, 3500), size.getText().toString());
        assertTrue(screen() instanceof JunkCleanAppCheckListFragment);
    }

    @Test
    public void listCleansOnlyTheCheckedApps() throws Exception {
        GameBoosterActivityTest.install("com.one", ApplicationInfo.CATEGORY_UNDEFINED);
        GameBoosterActivityTest.install("com.two", ApplicationInfo.CATEGORY_UNDEFINED);
        File one = cacheFile("com.one", "a", 1000);
        File two = cacheFile("com.two", "c", 2000);
        launch();
        finishScan();
        // 1000 + 2000 = 3000 before anything is unchecked.
        assertEquals(Formatter.formatFileSize(activity, 3000), text(R.id.totalCacheSize));

        // Unchecking com.one leaves 2000 bytes, and both the total and the button text follow
        // that.
        clickCheckbox("com.one");
        String twoSize = Formatter.formatFileSize(activity, 2000);
        assertEquals(twoSize, text(R.id.totalCacheSize));
        assertEquals("CLEAN " + twoSize, text(R.id.tvCleanButton));

        activity.findViewById(R.id.tvCleanButton).performClick();
        Launcher.runStartedServices();
        // The clean runs on the service's thread, so the test waits for com.two's file to
        // disappear. com.one's file must stay.
        Launcher.idleUntil(() -> !two.exists());
        assertTrue(one.exists());
        assertTrue(screen() instanceof JunkCleanFinishedFragment);
    }

    @Test
    public void nothingCheckedDisablesCleanAndBackLeaves() throws Exception {
        GameBoosterActivityTest.install("com.one", ApplicationInfo.CATEGORY_UNDEFINED);
        cacheFile("com.one", "a", 1000);
        launch();
        finishScan();
        // Unchecking the only app leaves nothing checked, which should give the disabled
        // background.
        clickCheckbox("com.one");
        TextView clean = activity.findViewById(R.id.tvCleanButton);
        assertEquals(R.drawable.bg_junk_permission_clean_disable, shadowOf(clean.getBackground()).getCreatedFromResId());

        // The click then neither changes the screen nor starts a service.
        clean.performClick();
        assertTrue(screen() instanceof JunkCleanAppCheckListFragment);
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the list finishes the activity.
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyScanGoesStraightToFinished() throws Exception {
        // No app has cache files, so the scan ends with an empty list and the checklist is
        // skipped.
        launch();
        finishScan();
        assertTrue(screen() instanceof JunkCleanFinishedFragment);
    }
}
