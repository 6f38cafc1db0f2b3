/*
 * Binds FullorderFragment's listFull to the list_full ListView in the given layout, failing at
 * bind time if the view is missing. unbind() sets the field back to null and works only once.
 */
package com.example.xgx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xgx.alaparking.R;

public class FullorderFragment_ViewBinding implements Unbinder {
  private FullorderFragment target;

  @UiThread
  public FullorderFragment_ViewBinding(FullorderFragment target, View source) {
    this.target = target;

    target.listFull = Utils.findRequiredViewAsType(source, R.id.list_full, "field 'listFull'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullorderFragment target = this.target;
    // The first unbind() clears target, so any later call fails here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFull = null;
  }
}
