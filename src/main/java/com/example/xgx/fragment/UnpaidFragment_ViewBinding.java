/*
 * Attaches and detaches the fragment's list view: the constructor finds R.id.list_unpaid as a
 * ListView and stores it on the target, and unbind clears both the target reference and that
 * field.
 */
package com.example.xgx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xgx.alaparking.R;

public class UnpaidFragment_ViewBinding implements Unbinder {
  private UnpaidFragment target;

  @UiThread
  public UnpaidFragment_ViewBinding(UnpaidFragment target, View source) {
    this.target = target;

    target.listUnpaid = Utils.findRequiredViewAsType(source, R.id.list_unpaid, "field 'listUnpaid'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUnpaid = null;
  }
}
