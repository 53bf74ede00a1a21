/*
 * Butter Knife binding for JunkCleanAppCheckListFragment. The constructor looks up the required
 * views in the inflated source, assigns the fragment's view fields, and attaches debounced click
 * listeners for the clean and back buttons. It keeps the clicked views so that unbind can detach
 * those listeners and null out every reference, and unbind may run only once.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sercurity.app.android.org.baseproject.R;

public class JunkCleanAppCheckListFragment_ViewBinding implements Unbinder {
  private JunkCleanAppCheckListFragment target;

  /**
   * The clean button view, kept so unbind can remove its click listener.
   */
  private View view7f0801d5;

  /**
   * The back button view, kept so unbind can remove its click listener.
   */
  private View view7f080045;

  @UiThread
  public JunkCleanAppCheckListFragment_ViewBinding(final JunkCleanAppCheckListFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when an id is missing from the layout
    // or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvJunkFound = Utils.findRequiredViewAsType(source, R.id.totalCacheSize, "field 'tvJunkFound'", TextView.class);
    // One lookup serves both the tvCleanButton field and its click method, so the same view is
    // cast and then given the listener.
    view = Utils.findRequiredView(source, R.id.tvCleanButton, "field 'tvCleanButton' and method 'onCleanButtonClicked'");
    target.tvCleanButton = Utils.castView(view, R.id.tvCleanButton, "field 'tvCleanButton'", TextView.class);
    view7f0801d5 = view;
    // Butter Knife's debouncing listener keeps a rapid second tap from calling
    // onCleanButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanButtonClicked();
      }
    });
    // The back button gets only a click binding; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkCleanAppCheckListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvJunkFound = null;
    target.tvCleanButton = null;

    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
  }
}
