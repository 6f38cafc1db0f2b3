/*
 * Connects a TimerActivity to its layout. The constructor looks up five required views by id and
 * stores them in the activity's fields. Clicks on back and to_pay go through debouncing listeners
 * into the activity's onViewClicked. Those two views are also kept in view2131230753 and
 * view2131231009 so that unbind can remove their listeners. unbind clears everything once; after
 * that target is null and a second call throws.
 */
package com.example.xgx.alaparking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimerActivity_ViewBinding implements Unbinder {
  private TimerActivity target;

  private View view2131230753;

  private View view2131231009;

  @UiThread
  public TimerActivity_ViewBinding(TimerActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerActivity_ViewBinding(final TimerActivity target, View source) {
    this.target = target;

    View view;
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // The view is kept only so that unbind can detach this listener later.
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_pay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = Utils.castView(view, R.id.to_pay, "field 'toPay'", TextView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuce = Utils.findRequiredViewAsType(source, R.id.zhuce, "field 'zhuce'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer = null;
    target.back = null;
    target.toPay = null;
    target.zhuce = null;
    target.photo = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
  }
}
