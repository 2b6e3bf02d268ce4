/*
 * Connects CouponActivity's view fields to its layout for ButterKnife. A constructor looks up each
 * id under a root view and assigns the result to the matching field. unbind later clears those
 * fields again.
 */
package com.priroria.power.shudian.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Uses the window's decor view as the root, so it finds views only after the activity's layout
   * has been set.
   */
  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // If an id is missing or the view has a different type, an exception is thrown that names the
    // quoted field; the fields that follow are then left unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.mrList = Utils.findRequiredViewAsType(source, R.id.mr_list, "field 'mrList'", MenuRecyclerLayout.class);
    target.tvUnused = Utils.findRequiredViewAsType(source, R.id.tv_unused, "field 'tvUnused'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.ivUnusedBg = Utils.findRequiredViewAsType(source, R.id.iv_unused_bg, "field 'ivUnusedBg'", ImageView.class);
    target.ivUsedBg = Utils.findRequiredViewAsType(source, R.id.iv_used_bg, "field 'ivUsedBg'", ImageView.class);
    target.ivExpiredBg = Utils.findRequiredViewAsType(source, R.id.iv_expired_bg, "field 'ivExpiredBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws. The views are
    // then detached from the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mrList = null;
    target.tvUnused = null;
    target.tvUsed = null;
    target.tvExpired = null;
    target.tvExchange = null;
    target.etId = null;
    target.ivUnusedBg = null;
    target.ivUsedBg = null;
    target.ivExpiredBg = null;
  }
}
