/*
 * Binds the park-record detail screen's views to the fields of a ParkRecordDetailActivity, and
 * undoes that binding later. The constructor looks up each required view by id in a source view,
 * which is the window's decor view when only the activity is given. It casts each view to the
 * expected widget type and stores it in the activity. The back view's clicks go to onViewClicked
 * through a debouncing listener. unbind may run only once; it clears every field and removes that
 * listener.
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

public class ParkRecordDetailActivity_ViewBinding implements Unbinder {
  private ParkRecordDetailActivity target;

  /**
   * Holds the back view so unbind can still remove its click listener after target.back has been
   * set to null.
   */
  private View view7f080021;

  @UiThread
  public ParkRecordDetailActivity_ViewBinding(ParkRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkRecordDetailActivity_ViewBinding(final ParkRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup fails with an error that quotes this
    // field and method description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f080021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkRecordDetailActivity target = this.target;
    // The first call sets target to null, so a second unbind fails here instead of touching fields
    // twice.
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

    // Goes through the kept reference because target.back was already cleared above.
    view7f080021.setOnClickListener(null);
    view7f080021 = null;
  }
}
