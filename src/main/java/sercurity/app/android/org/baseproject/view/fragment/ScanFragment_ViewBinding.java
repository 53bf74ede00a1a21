/*
 * Connects ScanFragment's five view fields to the views with matching ids in an inflated layout
 * and clears them again on unbind.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.view.widget.FunctionItem;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  @UiThread
  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so a layout lacking any of these views cannot be bound.
    target.realtime = Utils.findRequiredViewAsType(source, R.id.lb_realtime, "field 'realtime'", FunctionItem.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.lb_browser, "field 'history'", FunctionItem.class);
    target.clipboard = Utils.findRequiredViewAsType(source, R.id.lb_clipboard, "field 'clipboard'", FunctionItem.class);
    target.appPrivacy = Utils.findRequiredViewAsType(source, R.id.lb_security, "field 'appPrivacy'", FunctionItem.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // Unbinding twice throws because the first call nulls target; after unbinding, the fragment's
    // view fields are null, which the dot animation checks for tvDot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realtime = null;
    target.history = null;
    target.clipboard = null;
    target.appPrivacy = null;
    target.tvDot = null;
  }
}
