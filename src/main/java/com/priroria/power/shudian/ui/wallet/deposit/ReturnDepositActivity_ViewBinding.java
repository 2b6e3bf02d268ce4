/*
 * Binds the nine @BindView fields of ReturnDepositActivity to views in its layout and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be inflated; the two-argument form accepts any root. Each lookup uses
 * findRequiredViewAsType, which throws when an id is absent or the view has an incompatible type,
 * and names the field in the message. unbind clears target before the fields, so a repeated call
 * throws IllegalStateException. After unbind the activity's view fields are null and must not be
 * used.
 */
package com.priroria.power.shudian.ui.wallet.deposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.AuditProgressView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class ReturnDepositActivity_ViewBinding implements Unbinder {
  private ReturnDepositActivity target;

  @UiThread
  public ReturnDepositActivity_ViewBinding(ReturnDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDepositActivity_ViewBinding(ReturnDepositActivity target, View source) {
    this.target = target;

    // The toolbar id is shared with PayDepositActivity's layout, but each binding searches only
    // its own activity's views.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'commonToolbar'", CommonToolbar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvAmount'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_return_entry, "field 'tvEntry'", TextView.class);
    target.llAuditContent = Utils.findRequiredViewAsType(source, R.id.ll_audit_content, "field 'llAuditContent'", LinearLayout.class);
    target.avFirst = Utils.findRequiredViewAsType(source, R.id.av_return_first, "field 'avFirst'", AuditProgressView.class);
    target.avSecond = Utils.findRequiredViewAsType(source, R.id.av_return_second, "field 'avSecond'", AuditProgressView.class);
    target.avThird = Utils.findRequiredViewAsType(source, R.id.av_return_third, "field 'avThird'", AuditProgressView.class);
    target.tvAgreementEnd = Utils.findRequiredViewAsType(source, R.id.tv_return_agreement_third_end, "field 'tvAgreementEnd'", TextView.class);
    target.tvAgreementValue = Utils.findRequiredViewAsType(source, R.id.tv_return_agreement_third_value, "field 'tvAgreementValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDepositActivity target = this.target;
    // This guard makes unbind single-use: once target is null, any further call fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.tvAmount = null;
    target.tvEntry = null;
    target.llAuditContent = null;
    target.avFirst = null;
    target.avSecond = null;
    target.avThird = null;
    target.tvAgreementEnd = null;
    target.tvAgreementValue = null;
  }
}
