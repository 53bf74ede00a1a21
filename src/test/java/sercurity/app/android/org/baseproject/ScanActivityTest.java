/*
 * Tests ScanActivity's checks, each shown by a FunctionItem, and the screen that follows.
 * ScanSafeFragment should appear when they pass, RiskFragment when clipboard text is found.
 * Further tests tear the activity down or stop it mid-scan: leaving must raise nothing, and a
 * result reached while stopped must appear on return. RiskFragment.canClearHistory is tested
 * against a provider defined below.
 */
package sercurity.app.android.org.baseproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sercurity.app.android.org.baseproject.data.db.SharedPreferencesUtils;
import sercurity.app.android.org.baseproject.view.activity.ScanActivity;
import sercurity.app.android.org.baseproject.view.fragment.RiskFragment;
import sercurity.app.android.org.baseproject.view.fragment.ScanSafeFragment;
import sercurity.app.android.org.baseproject.view.widget.FunctionItem;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<ScanActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    private ScanActivity launch() {
        // The realtime setting is stored as on before launch, and commit writes it at once. The
        // realtime check should then pass.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(SharedPreferencesUtils.KEY_REALTIME, true).commit();
        controller = Launcher.launch(ScanActivity.class);
        return controller.get();
    }

    /** Lets the checks play out; returns the screen that the scan opened. */
    private Fragment next() {
        // Two seconds cover the checks' fade-ins, each 800 ms in FunctionItem, before the
        // container's fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int result(FunctionItem item) {
        // Index 2 is the right-hand drawable that applyData sets, and its resource id tells pass
        // from fail.
        return shadowOf(item.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void passedChecksOpenTheSafeScreen() {
        ScanActivity activity = launch();
        FunctionItem browser = activity.findViewById(R.id.lb_browser);
        FunctionItem clipboard = activity.findViewById(R.id.lb_clipboard);
        FunctionItem realtime = activity.findViewById(R.id.lb_realtime);
        FunctionItem appLock = activity.findViewById(R.id.lb_security);
        assertTrue(next() instanceof ScanSafeFragment);
        assertEquals(R.drawable.ic_pass, result(browser));
        assertEquals(R.drawable.ic_pass, result(clipboard));
        assertEquals(R.drawable.ic_pass, result(realtime));
        // The app lock check fails here, yet the scan still opens ScanSafeFragment, so that check
        // alone does not lead to RiskFragment.
        assertEquals(R.drawable.ic_fail, result(appLock));
    }

    @Test
    public void clipboardTextOpensRisk() {
        // Any plain text on the clipboard fails the clipboard check and leads to RiskFragment.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "secret"));
        FunctionItem clipboard = launch().findViewById(R.id.lb_clipboard);
        assertTrue(next() instanceof RiskFragment);
        assertEquals(R.drawable.ic_fail, result(clipboard));
    }

    @Test
    public void leavingRightAfterTheLastCheckEndsQuietly() {
        launch();
        // The activity is torn down 200 ms in. The test passes if the pending animation ends and
        // scan steps then run without throwing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        controller.pause().stop().destroy();
        // Set to null so tearDown does not destroy the activity a second time.
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void scanEndingWhileStoppedShowsItsResultOnReturn() {
        launch();
        // The activity stays stopped for a second while the checks finish. After start and resume,
        // the result screen must still appear.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        assertTrue(next() instanceof ScanSafeFragment);
    }

    @Test
    public void historyWithVisitsCanBeCleared() {
        Robolectric.setupContentProvider(History.class, "browser");
        History.rows = 0;
        // No rows gives false, and one row gives true.
        assertFalse(RiskFragment.canClearHistory(app.getContentResolver()));
        History.rows = 1;
        assertTrue(RiskFragment.canClearHistory(app.getContentResolver()));
    }

    /**
     * Returns rows entries, each with one visit. It ignores the selection and its argument.
     */
    public static class History extends ContentProvider {
        static int rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"url", "visits"});
            for (int i = 0; i < rows; i++) cursor.addRow(new Object[]{"http://example.com/" + i, 1});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
