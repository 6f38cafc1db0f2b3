/*
 * Binds ParkingActivity's two input fields and its check-in button by id. The button's clicks go
 * to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * activity's decor view. unbind may run only once; it clears the three fields and removes the
 * listener.
 */
package com.example.xgx.alaparking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkingActivity_ViewBinding implements Unbinder {
  private ParkingActivity target;

  /**
   * Kept so unbind can remove the click listener after target.parking has been cleared.
   */
  private View view7f0800bc;

  @UiThread
  public ParkingActivity_ViewBinding(ParkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingActivity_ViewBinding(final ParkingActivity target, View source) {
    this.target = target;

    View view;
    target.editCarportID = Utils.findRequiredViewAsType(source, R.id.edit_carportID, "field 'editCarportID'", EditText.class);
    target.editPlateNum = Utils.findRequiredViewAsType(source, R.id.edit_plateNum, "field 'editPlateNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.parking, "field 'parking' and method 'onViewClicked'");
    target.parking = Utils.castView(view, R.id.parking, "field 'parking'", TextView.class);
    view7f0800bc = view;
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
    ParkingActivity target = this.target;
    // target is nulled on the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCarportID = null;
    target.editPlateNum = null;
    target.parking = null;

    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
  }
}
