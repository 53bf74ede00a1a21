/*
 * Binds GameBoosterActivity's view fields to views under source: the constructor finds each id and
 * stores it in the matching field, and unbind nulls every field so the activity stops holding the
 * view tree. Each lookup is required, so an id missing from the layout or of another type fails at
 * bind time with the field named in the message.
 */
package sercurity.app.android.org.baseproject.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import sercurity.app.android.org.baseproject.R;

public class GameBoosterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to know it already ran.
   */
  private GameBoosterActivity target;

  @UiThread
  public GameBoosterActivity_ViewBinding(GameBoosterActivity target, View source) {
    this.target = target;

    // Assigning the fields directly needs them non-private in GameBoosterActivity and this class
    // in its package.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.app1 = Utils.findRequiredViewAsType(source, R.id.app_1, "field 'app1'", ImageView.class);
    target.app2 = Utils.findRequiredViewAsType(source, R.id.app_2, "field 'app2'", ImageView.class);
    target.app3 = Utils.findRequiredViewAsType(source, R.id.app_3, "field 'app3'", ImageView.class);
    target.app4 = Utils.findRequiredViewAsType(source, R.id.app_4, "field 'app4'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.anim_speed_up, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.createFolder = Utils.findRequiredViewAsType(source, R.id.create_game_folder, "field 'createFolder'", Button.class);
    target.rlStartAnim = Utils.findRequiredViewAsType(source, R.id.layout_anim, "field 'rlStartAnim'", RelativeLayout.class);
    target.starAnim = Utils.findRequiredViewAsType(source, R.id.anim_star, "field 'starAnim'", LottieAnimationView.class);
    target.rlFolderGame = Utils.findRequiredViewAsType(source, R.id.folder_game, "field 'rlFolderGame'", RelativeLayout.class);
    target.boostStatus = Utils.findRequiredViewAsType(source, R.id.boost_status, "field 'boostStatus'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // bgActionBar and nativeAds are taken as plain View, so no type check is made for them.
    target.bgActionBar = Utils.findRequiredView(source, R.id.bg_action_bar, "field 'bgActionBar'");
    target.bgCloud = Utils.findRequiredViewAsType(source, R.id.bg_cloud, "field 'bgCloud'", RelativeLayout.class);
    target.nativeAds = Utils.findRequiredView(source, R.id.nativeAds, "field 'nativeAds'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBoosterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so no field may be read after unbind. Adding a bound
    // field means adding it both above and here.
    target.recyclerView = null;
    target.app1 = null;
    target.app2 = null;
    target.app3 = null;
    target.app4 = null;
    target.lottieAnimationView = null;
    target.createFolder = null;
    target.rlStartAnim = null;
    target.starAnim = null;
    target.rlFolderGame = null;
    target.boostStatus = null;
    target.back = null;
    target.scrollView = null;
    target.bgActionBar = null;
    target.bgCloud = null;
    target.nativeAds = null;
  }
}
