/*
 * Binds `LineActivity`'s eight annotated view fields to their views by id, and sets all of them
 * back to null on unbind. The first constructor uses the window's decor view as the root for the
 * lookups.
 */
package com.priroria.power.shudian.ui.device.line;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class LineActivity_ViewBinding implements Unbinder {
  private LineActivity target;

  @UiThread
  public LineActivity_ViewBinding(LineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineActivity_ViewBinding(LineActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails at bind time, naming the field, if a view id is missing from
    // the layout or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_line_store, "field 'ivStore'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_line_id_value, "field 'tvId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_line_amount, "field 'tvAmount'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_line_tip, "field 'tvTip'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_entry, "field 'tvEntry'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_line_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineActivity target = this.target;
    // `target` is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivStore = null;
    target.tvId = null;
    target.tvAmount = null;
    target.tvTip = null;
    target.tvEntry = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
  }
}
