/*
 * Connects the eight view fields of UpdateUserPhoneActivity to their layout views, and wires the
 * SMS-code view's click to the activity's onClick. unbind reverses both: it sets the fields to
 * null and removes that click listener. The view is kept in tvCodeView so the listener can be
 * removed.
 */
package com.priroria.power.shudian.ui.setting.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class UpdateUserPhoneActivity_ViewBinding implements Unbinder {
  private UpdateUserPhoneActivity target;

  private View tvCodeView;

  @UiThread
  public UpdateUserPhoneActivity_ViewBinding(UpdateUserPhoneActivity target) {
    // Lookups start from the window's decor view, so the activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserPhoneActivity_ViewBinding(final UpdateUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_update_user_phone_country, "field 'llCountry'", LinearLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_update_user_phone_country, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_update_user_phone_country_code, "field 'tvCountryCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_update_user_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_update_user_phone_code, "field 'etCode'", EditText.class);
    // findRequiredView checks only that the id exists. castView then checks the type, and its
    // error text names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_update_user_phone_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_update_user_phone_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a single tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_update_user_phone_entry, "field 'tvEntry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llCountry = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvEntry = null;

    // Removing the listener drops the anonymous listener's hold on the activity, and tvCodeView is
    // then cleared as well.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
