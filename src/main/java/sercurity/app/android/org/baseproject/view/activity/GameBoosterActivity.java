/*
 * Shows the user's selected games in a three-column grid and previews up to four of their icons on
 * a folder view, which the user can pin to the launcher as a shortcut. onCreate computes a row
 * height from the screen height, attaches the adapter to lstGameBoosterEntities, and asks the
 * presenter for the selected games. The presenter answers through allGame, which refills that same
 * list, adds one default-constructed entity, sizes the grid to its row count, sets the preview
 * icons and notifies the adapter. When the speed-up animation ends, the star animation replaces
 * it. Scrolling fades in the action-bar background and lifts the cloud background.
 */
package sercurity.app.android.org.baseproject.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.utils.AndroidUtils;
import sercurity.app.android.org.baseproject.data.model.entity.GameBoosterEntity;
import sercurity.app.android.org.baseproject.presenter.GameBoosterPresenter;
import sercurity.app.android.org.baseproject.usecase.admob.AdmobNativeAdvancedUtils;
import sercurity.app.android.org.baseproject.view.adapter.GameBoosterAdapter;

public class GameBoosterActivity extends BaseActivity<GameBoosterPresenter>
        implements GameBoosterPresenter.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.app_1)
    ImageView app1;
    @BindView(R.id.app_2)
    ImageView app2;
    @BindView(R.id.app_3)
    ImageView app3;
    @BindView(R.id.app_4)
    ImageView app4;
    @BindView(R.id.anim_speed_up)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.create_game_folder)
    Button createFolder;
    @BindView(R.id.layout_anim)
    RelativeLayout rlStartAnim;
    @BindView(R.id.anim_star)
    LottieAnimationView starAnim;
    @BindView(R.id.folder_game)
    RelativeLayout rlFolderGame;
    @BindView(R.id.boost_status)
    TextView boostStatus;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.bg_action_bar)
    View bgActionBar;
    @BindView(R.id.bg_cloud)
    RelativeLayout bgCloud;
    private GameBoosterAdapter gameBoosterAdapter;
    /**
     * The same list instance is handed to the adapter in onCreate and is refilled in place by
     * allGame, never replaced, so notifyDataSetChanged works on the data the adapter was built
     * with.
     */
    private List<GameBoosterEntity> lstGameBoosterEntities = new ArrayList<>();
    /**
     * Pixel height of one grid row, screen height divided by 5.5; for example a 1920 px tall
     * screen gives about 349.09. It stays 0.0 until setHeight runs.
     */
    private double itemHeight;
    @BindView(R.id.nativeAds)
    View nativeAds;
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GameBoosterActivity.class));
    }

    @Override
    protected GameBoosterPresenter setupPresenter(Context context) {
        GameBoosterPresenter gameBoosterPresenter = new GameBoosterPresenter(context);
        gameBoosterPresenter.setView(this);
        return gameBoosterPresenter;
    }

    @Override
    protected void initBundleFromIntent() {
    }

    @Override
    protected int getContainerId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getGameSelected, because allGame multiplies itemHeight by the row count
        // and would set a grid height of 0 if it were still unset.
        setHeight();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        gameBoosterAdapter = new GameBoosterAdapter(lstGameBoosterEntities, this);
        recyclerView.setAdapter(gameBoosterAdapter);
        // The grid sits inside a ScrollView, so its own scrolling is turned off and allGame sets
        // its full height explicitly instead.
        recyclerView.setNestedScrollingEnabled(false);
        boostStatus.setText("Create application folder");
        getPresenter().getGameSelected();
        // When the speed-up animation finishes it is hidden and the star animation is shown and
        // played in its place.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieAnimationView.setVisibility(View.GONE);
                starAnim.setVisibility(View.VISIBLE);
                starAnim.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Tapping replays the speed-up animation with the star hidden; the listener above brings
        // the star back when the replay ends.
        rlStartAnim.setOnClickListener(v -> {
            lottieAnimationView.setVisibility(View.VISIBLE);
            starAnim.setVisibility(View.GONE);
            lottieAnimationView.playAnimation();

        });
        createFolder.setOnClickListener(v -> {
            // The folder view is rendered through its drawing cache into a bitmap, which becomes
            // the shortcut icon on both paths below.
            rlFolderGame.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(rlFolderGame.getDrawingCache());
            rlFolderGame.setDrawingCacheEnabled(false);
            // On API 26 and later the pinned-shortcut API is used with the fixed id "#1", and only
            // when the launcher supports pinning; if it does not, nothing is requested. Older
            // versions fall back to the broadcast in addShortcut.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                    ShortcutInfoCompat pinShortcutInfo =
                            new ShortcutInfoCompat.Builder(this, "#1")
                                    .setIntent(new Intent(this, GameBoosterActivityPopup.class)
                                            .setAction(Intent.ACTION_MAIN))
                                    .setShortLabel("GAME")
                                    .setIcon(IconCompat.createWithBitmap(bmp))
                                    .build();

                    ShortcutManagerCompat.requestPinShortcut(this, pinShortcutInfo, null);
                }
                }else {
                    addShortcut(bmp);
                }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Alpha is scrollY / 200: 0 at the top, 0.5 at 100 px and 1 at 200 px. The cloud moves
            // up a third as fast; (-scrollY) / 3 truncates toward zero, so scrollY 100 gives a top
            // margin of -33.
            int scrollY = scrollView.getScrollY();
            bgActionBar.setAlpha(scrollY / 200f);
            cloudMargin(-scrollY / 3);
        });
        back.setOnClickListener(v -> finish());
        // The ad container is shown only if native ad data is already available when the activity
        // is created.
        nativeAds.setVisibility(AdmobNativeAdvancedUtils.getInstance().hasUnifiedAdmobData() ? View.VISIBLE : View.GONE);
    }

    /**
     * Presenter callback with the selected games. It rebuilds the shared list, resizes the grid
     * and updates the four preview icons.
     */
    @Override
    public void allGame(List<GameBoosterEntity> list) {
        lstGameBoosterEntities.clear();
        lstGameBoosterEntities.addAll(list);
        // The speed-up animation plays automatically only when at least one game was returned.
        if (lstGameBoosterEntities.size() > 0) {
            lottieAnimationView.playAnimation();
        }
        // The extra default entity is added after the emptiness check, so the list holds one more
        // entry than there are games.
        lstGameBoosterEntities.add(new GameBoosterEntity());
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Rows are the size divided by 3, rounded up. With 4 games the size is 5, 5 / 3 = 1 with
        // remainder 2, so there are 2 rows. The cast truncates itemHeight before multiplying, so
        // 349.09 gives 349 * 2 = 698 px.
        int result = lstGameBoosterEntities.size() / 3;
        if (lstGameBoosterEntities.size() % 3 > 0) {
            result++;
        }
        if (result <= 0) result = 1;
        params.height = (int) itemHeight * result;
        recyclerView.setLayoutParams(params);

        // The switch counts the extra entry. Size 2 means one game and sets one icon, 3 sets two,
        // 4 sets three, and larger sizes set the first four. Size 1 sets none, and slots a case
        // does not reach keep whatever image they already had.
        switch (lstGameBoosterEntities.size()) {
            case 2:
                app1.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(0).getPackageName()));
                break;
            case 3:
                app1.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(0).getPackageName()));
                app2.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(1).getPackageName()));
                break;
            case 4:
                app1.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(0).getPackageName()));
                app2.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(1).getPackageName()));
                app3.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(2).getPackageName()));
                break;
            default:
                if (lstGameBoosterEntities.size() > 4) {
                    app1.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(0).getPackageName()));
                    app2.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(1).getPackageName()));
                    app3.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(2).getPackageName()));
                    app4.setImageDrawable(AndroidUtils.getDrawableFromPackage(this, lstGameBoosterEntities.get(3).getPackageName()));

                }

        }
        gameBoosterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_game_booster;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the selected games when a result with request code 1 comes back as RESULT_OK.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().getGameSelected();
            }
        }
    }

    /**
     * Derives the grid row height from the current display height in pixels.
     */
    private void setHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        itemHeight = displayMetrics.heightPixels / 5.5;
    }

    /**
     * Fallback for versions before API 26. It broadcasts the launcher install-shortcut action with
     * a target intent that opens GameBoosterActivityPopup as ACTION_MAIN, the label "GAME" and the
     * rendered bitmap as icon, plus a "duplicate" extra set to false.
     */
    private void addShortcut(Bitmap bmp) {
        Intent shortcutIntent = new Intent(getApplicationContext(), GameBoosterActivityPopup.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "GAME");
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bmp);
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        addIntent.putExtra("duplicate", false);
        getApplicationContext().sendBroadcast(addIntent);
    }
    /**
     * Builds new params on every call, matching the parent's width and wrapping the content's
     * height. These replace bgCloud's current params, so only this top margin and these sizes
     * remain; a negative margin shifts the cloud upward.
     */
    private void cloudMargin(int margin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 0, 0);
        bgCloud.setLayoutParams(params);
    }
}
