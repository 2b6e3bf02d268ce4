/*
 * Looks up twelve views of a LineSuccessfulActivity layout by id and stores them in the activity's
 * fields, then clears those fields again when unbound. The one-argument constructor searches the
 * window's decor view and the two-argument one searches any given root. Each binding can be
 * unbound once.
 */
package com.priroria.power.shudian.ui.device.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.DigitalTimer;
import com.priroria.power.shudian.R;

public class LineSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; null means the bindings have already been cleared.
   */
  private LineSuccessfulActivity activity;

  @UiThread
  public LineSuccessfulActivity_ViewBinding(LineSuccessfulActivity activity) {
    // Searches the whole window, so the views are found only if the content view has already been
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LineSuccessfulActivity_ViewBinding(LineSuccessfulActivity activity, View view) {
    this.activity = activity;
    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the quoted field name appears in that message.
    activity.tvPassOne = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_pass_one, "field 'tvPassOne'", TextView.class);
    activity.tvPassTwo = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_pass_two, "field 'tvPassTwo'", TextView.class);
    activity.tvPassThree = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_pass_three, "field 'tvPassThree'", TextView.class);
    activity.tvPassFour = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_pass_four, "field 'tvPassFour'", TextView.class);
    activity.tvPassFive = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_pass_five, "field 'tvPassFive'", TextView.class);
    activity.tvPassSix = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_pass_six, "field 'tvPassSix'", TextView.class);
    activity.dtTimer = Utils.findRequiredViewAsType(view, R.id.dt_line_successful_digital, "field 'dtTimer'", DigitalTimer.class);
    activity.tvPassAgain = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_password_again, "field 'tvPassAgain'", TextView.class);
    activity.tvDeviceValue = Utils.findRequiredViewAsType(view, R.id.tv_line_successful_device_value, "field 'tvDeviceValue'", TextView.class);
    // The entry view is looked up under a store-detail id, so this layout must contain a view with
    // that id.
    activity.tvEntry = Utils.findRequiredViewAsType(view, R.id.tv_store_detail_entry, "field 'tvEntry'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    activity.ivStore = Utils.findRequiredViewAsType(view, R.id.iv_line_store, "field 'ivStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineSuccessfulActivity activity = this.activity;
    // A second call fails here instead of quietly nulling the fields again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks this binding as used, so the check above catches any
    // later call.
    this.activity = null;
    activity.tvPassOne = null;
    activity.tvPassTwo = null;
    activity.tvPassThree = null;
    activity.tvPassFour = null;
    activity.tvPassFive = null;
    activity.tvPassSix = null;
    activity.dtTimer = null;
    activity.tvPassAgain = null;
    activity.tvDeviceValue = null;
    activity.tvEntry = null;
    activity.toolbar = null;
    activity.ivStore = null;
  }
}
