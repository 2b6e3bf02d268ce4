/*
 * Binds PassWordActivity's toolbar, both password fields and the entry text from a root view into
 * the activity's fields, and clears them again in unbind. No listeners are installed here; the
 * activity wires its own clicks with RxView.
 */
package com.priroria.power.shudian.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class PassWordActivity_ViewBinding implements Unbinder {
  private PassWordActivity target;

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target) {
    // Searches the window's decor view, so all four ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.etPassOne = Utils.findRequiredViewAsType(source, R.id.et_pass_one, "field 'etPassOne'", EditText.class);
    target.etPassTwo = Utils.findRequiredViewAsType(source, R.id.et_pass_two, "field 'etPassTwo'", EditText.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_pass_entry, "field 'tvEntry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordActivity target = this.target;
    // unbind may run once; the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPassOne = null;
    target.etPassTwo = null;
    target.tvEntry = null;
  }
}
