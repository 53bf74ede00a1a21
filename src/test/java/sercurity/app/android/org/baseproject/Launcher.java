/*
 * Opens activities the way a home screen would, after checking that the manifest offers them as
 * launcher entries. It also runs services that an activity started, since Robolectric only records
 * startService calls. idleUntil polls a condition while idling the main looper, for results that
 * other threads deliver.
 */
package sercurity.app.android.org.baseproject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays Android's part: starts screens from their launcher entries and runs started services.
 */
public final class Launcher {

    /** The activities that the manifest declares as MAIN/LAUNCHER. */
    public static List<ComponentName> entries() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ComponentName> entries = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            entries.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return entries;
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), cls);
        // Fails the test when the activity has no MAIN/LAUNCHER entry, so tests reach screens only
        // as a user could.
        assertTrue(cls + " has no launcher entry", entries().contains(component));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component);
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs each service that was started and not yet run, as Android would. */
    public static void runStartedServices() throws Exception {
        Intent intent;
        // Each round takes the next recorded start, builds the named service class, and calls
        // onCreate then onStartCommand with flags 0 and start id 1. Services started during a
        // round are picked up by the same loop. Threads that a service spawns keep running after
        // this method returns.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends android.app.Service> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /** Idles the main looper until the condition holds, giving background threads time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each a 10 ms sleep plus an idle, so about five seconds of waiting
        // before the final check fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
