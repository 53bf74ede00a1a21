/*
 * Opens each launcher entry in turn. For 30 rounds it runs started services, sleeps 20 ms and
 * advances the main looper 100 ms, about three seconds of screen time. It then draws the decor
 * view into a bitmap and writes it as a PNG named after the class. NATIVE graphics mode makes the
 * drawing produce real pixels.
 */
package sercurity.app.android.org.baseproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: opens each launcher screen, runs the services it starts, lets it run a few
 * seconds and saves a picture of it under target/screens/. Run by README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        for (ComponentName entry : Launcher.entries()) {
            Class<? extends Activity> cls = Class.forName(entry.getClassName()).asSubclass(Activity.class);
            Activity activity = Launcher.launch(cls).get();
            for (int i = 0; i < 30; i++) {
                Launcher.runStartedServices();
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. A width or height of zero would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, cls.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
