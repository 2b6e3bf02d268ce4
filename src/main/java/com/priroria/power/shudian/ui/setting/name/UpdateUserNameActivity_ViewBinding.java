/*
 * Connects the toolbar, the name field, the counter and the submit view of UpdateUserNameActivity
 * by id, and sets them back to null on unbind.
 */
package com.priroria.power.shudian.ui.setting.name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
  private UpdateUserNameActivity target;

  @UiThread
  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target) {
    // The window's decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.etUpdateUserName = Utils.findRequiredViewAsType(source, R.id.et_update_user_name, "field 'etUpdateUserName'", EditText.class);
    target.tvUpdateUserName = Utils.findRequiredViewAsType(source, R.id.tv_update_user_name, "field 'tvUpdateUserName'", TextView.class);
    target.tvUpdateUserNameEntry = Utils.findRequiredViewAsType(source, R.id.tv_update_user_name_entry, "field 'tvUpdateUserNameEntry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserNameActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etUpdateUserName = null;
    target.tvUpdateUserName = null;
    target.tvUpdateUserNameEntry = null;
  }
}
