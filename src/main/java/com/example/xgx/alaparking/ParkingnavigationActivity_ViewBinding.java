/*
 * Binds the activity's back, set and map views by id and sends clicks on back and set to its
 * onViewClicked. It keeps those two views so that unbind can detach their listeners and clear the
 * activity's fields.
 */
package com.example.xgx.alaparking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class ParkingnavigationActivity_ViewBinding implements Unbinder {
  private ParkingnavigationActivity target;

  private View view2131230753;

  private View view2131230961;

  @UiThread
  public ParkingnavigationActivity_ViewBinding(ParkingnavigationActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingnavigationActivity_ViewBinding(final ParkingnavigationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230753 = view;
    // Debouncing drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", ImageView.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingnavigationActivity target = this.target;
    // A second unbind fails instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.set = null;
    target.map = null;

    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
