/*
 * Binds the four view fields of PayFragment from the inflated root by resource ID, and fails if
 * any view is missing or has another type. unbind sets the same fields to null and may run only
 * once per binding.
 */
package com.priroria.power.shudian.ui.wallet.fragments.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.power.shudian.R;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    target.payTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_title, "field 'payTitleLayout'", LinearLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.recView = Utils.findRequiredViewAsType(source, R.id.rc_deposit_pay_type, "field 'recView'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.pay_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTitleLayout = null;
    target.tvPayAmount = null;
    target.recView = null;
    target.submit = null;
  }
}
