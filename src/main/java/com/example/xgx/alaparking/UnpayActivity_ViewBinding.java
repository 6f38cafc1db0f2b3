/*
 * Connects an UnpayActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it in the activity. It wires back and to_pay to the activity's
 * onViewClicked through debouncing listeners. back is also stored in a field, while to_pay is
 * looked up only for its click handler. unbind reverses this: it clears the eleven view fields and
 * both listeners, and throws if called a second time.
 */
package com.example.xgx.alaparking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnpayActivity_ViewBinding implements Unbinder {
  private UnpayActivity target;

  private View view2131230753;

  private View view2131231009;

  @UiThread
  public UnpayActivity_ViewBinding(UnpayActivity target) {
    // Searches from the window's decor view, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnpayActivity_ViewBinding(final UnpayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept so that unbind can remove the click listener from this view.
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cwh = Utils.findRequiredViewAsType(source, R.id.cwh, "field 'cwh'", TextView.class);
    target.cph = Utils.findRequiredViewAsType(source, R.id.cph, "field 'cph'", TextView.class);
    target.tcsc = Utils.findRequiredViewAsType(source, R.id.tcsc, "field 'tcsc'", TextView.class);
    target.posName = Utils.findRequiredViewAsType(source, R.id.pos_name, "field 'posName'", TextView.class);
    target.textPay = Utils.findRequiredViewAsType(source, R.id.text_pay, "field 'textPay'", TextView.class);
    target.ysje = Utils.findRequiredViewAsType(source, R.id.ysje, "field 'ysje'", TextView.class);
    target.linerBack = Utils.findRequiredViewAsType(source, R.id.liner_back, "field 'linerBack'", LinearLayout.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    // Only the click is bound here, because the activity declares no field for to_pay.
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'onViewClicked'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpayActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.start = null;
    target.name = null;
    target.cwh = null;
    target.cph = null;
    target.tcsc = null;
    target.posName = null;
    target.textPay = null;
    target.ysje = null;
    target.linerBack = null;
    target.end = null;

    // The listeners are detached before the references are dropped, so the views no longer call
    // into the activity.
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
  }
}
