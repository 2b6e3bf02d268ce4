/*
 * Binds the four @BindView fields of PayDepositActivity to their views and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument form accepts
 * any root. findRequiredViewAsType fails when an id is absent or the view has the wrong type.
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.priroria.power.shudian.ui.wallet.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class PayDepositActivity_ViewBinding implements Unbinder {
  private PayDepositActivity target;

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_deposit_submit, "field 'submit'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvDeposit'", TextView.class);
    target.tvDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_tip, "field 'tvDepositTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.submit = null;
    target.tvDeposit = null;
    target.tvDepositTip = null;
  }
}
