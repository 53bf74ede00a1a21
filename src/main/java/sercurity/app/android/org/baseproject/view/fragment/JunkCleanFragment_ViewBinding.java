/*
 * Wires six view fields of JunkCleanFragment to the views with matching ids under the given root,
 * then sets them back to null on unbind. The constructor assigns the fields directly, so the
 * fragment must declare them non-private. The binding holds its target until unbind, and unbind
 * may run only once.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sercurity.app.android.org.baseproject.R;

public class JunkCleanFragment_ViewBinding implements Unbinder {
  private JunkCleanFragment target;

  @UiThread
  public JunkCleanFragment_ViewBinding(JunkCleanFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredView throws when the id is not found under source, and the message
    // names the field. The AsType variants also cast the view to the given class.
    target.scanImage = Utils.findRequiredView(source, R.id.scanImage, "field 'scanImage'");
    target.layoutAppToClean = Utils.findRequiredView(source, R.id.layoutAppToClean, "field 'layoutAppToClean'");
    target.textMb = Utils.findRequiredViewAsType(source, R.id.textMb, "field 'textMb'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkCleanFragment target = this.target;
    // The first unbind sets target to null, so any later unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object itself lives on.
    target.scanImage = null;
    target.layoutAppToClean = null;
    target.textMb = null;
    target.progressBar = null;
    target.imageView = null;
    target.textView = null;
  }
}
