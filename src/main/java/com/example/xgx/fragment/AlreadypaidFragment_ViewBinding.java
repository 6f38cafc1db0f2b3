/*
 * Binds AlreadypaidFragment's listAlread to the list_alread ListView inside the inflated layout,
 * failing at bind time if it is missing. unbind() sets that field back to null and can be called
 * only once.
 */
package com.example.xgx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xgx.alaparking.R;

public class AlreadypaidFragment_ViewBinding implements Unbinder {
  private AlreadypaidFragment target;

  @UiThread
  public AlreadypaidFragment_ViewBinding(AlreadypaidFragment target, View source) {
    this.target = target;

    target.listAlread = Utils.findRequiredViewAsType(source, R.id.list_alread, "field 'listAlread'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadypaidFragment target = this.target;
    // Because target is cleared just after this check, a repeated unbind() is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAlread = null;
  }
}
