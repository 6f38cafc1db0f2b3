/*
 * Binds WorkActivity's num and parking text views from a root view, which is the window's decor
 * view unless one is given, and sends debounced clicks on parking to target.onViewClicked().
 * unbind() clears both fields and the click listener, and works only once per binding.
 */
package com.example.xgx.alaparking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  private View view2131230908;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    // The decor view is the top of the activity's window, so both ids are searched across the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(final WorkActivity target, View source) {
    this.target = target;

    View view;
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parking, "field 'parking' and method 'onViewClicked'");
    target.parking = Utils.castView(view, R.id.parking, "field 'parking'", TextView.class);
    // The clicked view is kept here because unbind() must detach its listener after the target's
    // own fields are cleared.
    view2131230908 = view;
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
    WorkActivity target = this.target;
    // The target is set to null below, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.parking = null;

    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
