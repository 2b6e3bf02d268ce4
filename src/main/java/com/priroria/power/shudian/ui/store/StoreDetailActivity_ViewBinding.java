/*
 * Fills each of StoreDetailActivity's fourteen view fields from the view with the matching id, and
 * unbind sets all fourteen back to null. The one-argument constructor searches the window's decor
 * view, and the two-argument form searches a given root.
 */
package com.priroria.power.shudian.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // The decor view is the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type. The quoted field name is the
    // description used when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_detail_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_address, "field 'tvAddress'", TextView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_store_navigation, "field 'tvNavigation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_time_value, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_phone_value, "field 'tvPhone'", TextView.class);
    target.tvCabinetBorrow = Utils.findRequiredViewAsType(source, R.id.tv_store_cabinet_borrow, "field 'tvCabinetBorrow'", TextView.class);
    target.tvCabinetReturn = Utils.findRequiredViewAsType(source, R.id.tv_store_cabinet_return, "field 'tvCabinetReturn'", TextView.class);
    target.tvCabinetValue = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_cabinet_value, "field 'tvCabinetValue'", TextView.class);
    target.tvLineUse = Utils.findRequiredViewAsType(source, R.id.tv_store_line_use, "field 'tvLineUse'", TextView.class);
    target.tvLineValue = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_line_value, "field 'tvLineValue'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_entry, "field 'tvEntry'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // The target reference is cleared first, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound view field is null, so code in the activity that reads these fields
    // afterwards gets null.
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvType = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNavigation = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvCabinetBorrow = null;
    target.tvCabinetReturn = null;
    target.tvCabinetValue = null;
    target.tvLineUse = null;
    target.tvLineValue = null;
    target.tvEntry = null;
  }
}
