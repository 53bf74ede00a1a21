/*
 * Drives GameBoosterActivity under Robolectric with fake installed apps. It covers the game grid
 * and its three quick icons, the two animations, pinning the game folder shortcut, the header
 * changes on scroll, the hidden ad view and the back button. Only apps in CATEGORY_GAME should
 * count as games, which the productivity app installed beside them checks. The grid height is
 * checked for both two games and one.
 */
package sercurity.app.android.org.baseproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import sercurity.app.android.org.baseproject.view.activity.GameBoosterActivity;
import sercurity.app.android.org.baseproject.view.activity.GameBoosterActivityPopup;

@RunWith(RobolectricTestRunner.class)
public class GameBoosterActivityTest {

    /**
     * Registers a package with the given category in the shadow package manager and gives it a red
     * icon, so screens that show app icons have a drawable. JunkActivityTest reuses this method.
     */
    static void install(String packageName, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.category = category;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.RED));
    }

    @Test
    public void showsGamesPlaysAnimationsPinsShortcutAndScrolls() throws Exception {
        install("com.game.one", ApplicationInfo.CATEGORY_GAME);
        install("com.game.two", ApplicationInfo.CATEGORY_GAME);
        install("com.mail", ApplicationInfo.CATEGORY_PRODUCTIVITY);
        // The activity is opened through its launcher entry, so the test also fails if the
        // manifest drops that entry.
        GameBoosterActivity activity = Launcher.launch(GameBoosterActivity.class).get();

        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Two games give three items, and one game gives two in the next test, so the grid holds
        // one cell more than the number of games. The count may arrive after the launch, which is
        // why the test polls.
        Launcher.idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        // The height is the screen height divided by 5.5 and cut to an int. For example, a 1000 px
        // screen gives 181.
        assertEquals((int) (activity.getResources().getDisplayMetrics().heightPixels / 5.5), grid.getLayoutParams().height);
        assertNotNull(((ImageView) activity.findViewById(R.id.app_1)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.app_2)).getDrawable());
        // Only two games exist, so the third icon slot stays empty.
        assertNull(((ImageView) activity.findViewById(R.id.app_3)).getDrawable());

        LottieAnimationView speedUp = activity.findViewById(R.id.anim_speed_up);
        View star = activity.findViewById(R.id.anim_star);
        // The test waits for the Lottie composition to load. Two more seconds of main-looper time
        // then let the first animation end, after which speed-up is hidden and the star is shown.
        Launcher.idleUntil(() -> speedUp.getComposition() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, speedUp.getVisibility());
        assertEquals(View.VISIBLE, star.getVisibility());
        // A click on the animation area plays the speed-up again and hides the star.
        activity.findViewById(R.id.layout_anim).performClick();
        assertEquals(View.VISIBLE, speedUp.getVisibility());
        assertEquals(View.GONE, star.getVisibility());

        activity.findViewById(R.id.create_game_folder).performClick();
        // The pinned shortcut must be labelled GAME and carry an intent that can start
        // GameBoosterActivityPopup.
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("GAME", pinned.get(0).getShortLabel());
        assertNotNull(Robolectric.buildActivity(GameBoosterActivityPopup.class, pinned.get(0).getIntent()).setup().get());

        ScrollView scrollView = activity.findViewById(R.id.scroll_view);
        // Scrolling 90 px is expected to set the action bar background's alpha to 0.45 and give
        // the cloud a top margin of -30.
        scrollView.scrollTo(0, 90);
        // Android tells scroll listeners when it draws the window, which Robolectric does not do.
        ReflectionHelpers.callInstanceMethod(scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(0.45f, activity.findViewById(R.id.bg_action_bar).getAlpha(), 0.001f);
        RelativeLayout.LayoutParams cloud = (RelativeLayout.LayoutParams) activity.findViewById(R.id.bg_cloud).getLayoutParams();
        assertEquals(-30, cloud.topMargin);

        // The ad view is expected to stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.nativeAds).getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneGameAndTheEmptyCellTakeOneRow() throws Exception {
        install("com.game.one", ApplicationInfo.CATEGORY_GAME);
        GameBoosterActivity activity = Launcher.launch(GameBoosterActivity.class).get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // One game plus the extra cell make two items, and the grid keeps the same height as with
        // three.
        Launcher.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals((int) (activity.getResources().getDisplayMetrics().heightPixels / 5.5), grid.getLayoutParams().height);
    }
}
