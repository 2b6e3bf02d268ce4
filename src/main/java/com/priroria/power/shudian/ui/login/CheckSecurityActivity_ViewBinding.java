/*
 * Binds eight views of CheckSecurityActivity by id and wires the country row and the get-code
 * button to the activity's onClick. Both clickable views are kept in fields so that unbind can
 * detach their listeners after clearing the activity's view fields. Unbind may be called only
 * once.
 */
package com.priroria.power.shudian.ui.login;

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

public class CheckSecurityActivity_ViewBinding implements Unbinder {
  private CheckSecurityActivity activity;

  /**
   * Kept only so that unbind can remove the click listener; it is nulled there.
   */
  private View countryView;

  private View codeView;

  @UiThread
  public CheckSecurityActivity_ViewBinding(CheckSecurityActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CheckSecurityActivity_ViewBinding(final CheckSecurityActivity activity, View source) {
    this.activity = activity;
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CommonToolbar.class);
    // Fetched as a plain View first because it serves both as the mLlCountry field and as a click
    // source; the cast then checks that it is a LinearLayout.
    View countryRow = Utils.findRequiredView(source, R.id.ll_check_security_country, "field 'mLlCountry' and method 'onClick'");
    activity.mLlCountry = Utils.castView(countryRow, R.id.ll_check_security_country, "field 'mLlCountry'", LinearLayout.class);
    countryView = countryRow;
    // ButterKnife's debouncing listener forwards the tap to onClick, which picks the action by
    // view id.
    countryRow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    View getCodeButton = Utils.findRequiredView(source, R.id.tv_check_security_get_code, "field 'mTvGetCode' and method 'onClick'");
    activity.mTvGetCode = Utils.castView(getCodeButton, R.id.tv_check_security_get_code, "field 'mTvGetCode'", TextView.class);
    codeView = getCodeButton;
    getCodeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The remaining views need no listeners, so a typed lookup is enough.
    activity.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_check_security_confirm, "field 'mTvConfirm'", TextView.class);
    activity.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_check_security_country, "field 'mTvCountryName'", TextView.class);
    activity.mTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_check_security_country_code, "field 'mTvCountryCode'", TextView.class);
    activity.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_check_security_phone, "field 'mEtPhone'", EditText.class);
    activity.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_check_security_code, "field 'mEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSecurityActivity activity = this.activity;
    // Throws on a second unbind because the fields were already nulled.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mToolbar = null;
    activity.mLlCountry = null;
    activity.mTvGetCode = null;
    activity.mTvConfirm = null;
    activity.mTvCountryName = null;
    activity.mTvCountryCode = null;
    activity.mEtPhone = null;
    activity.mEtCode = null;

    // The listeners are detached so that the views no longer reference the activity after
    // unbinding.
    countryView.setOnClickListener(null);
    countryView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
