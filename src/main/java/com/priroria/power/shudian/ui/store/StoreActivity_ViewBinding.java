/*
 * Fills StoreActivity's toolbar and store-list fields from the views with the matching ids, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument form searches a given root view.
 */
package com.priroria.power.shudian.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Using the decor view as the root lets the ids be found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.mrStore = Utils.findRequiredViewAsType(source, R.id.ml_store, "field 'mrStore'", MenuRecyclerLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mrStore = null;
  }
}
