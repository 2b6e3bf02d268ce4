/*
 * Binds RegisterActivity's fourteen views from a root view into its fields, and routes clicks on
 * five of them to the activity's onClick. Each clickable view is found once, cast into the
 * activity field, kept in a field here and given a debouncing listener. The other views are only
 * found and assigned. unbind clears all fourteen fields, then detaches the five listeners through
 * the views kept here, and may run only once.
 */
package com.priroria.power.shudian.ui.login;

import android.view.View;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here signals that the bindings are already gone.
   */
  private RegisterActivity target;

  /**
   * The five clickable views are held here, apart from the activity's fields, so their listeners
   * can be removed after those fields are nulled.
   */
  private View viewCountry;

  private View viewGetCode;

  private View viewConfirm;

  private View viewToLogin;

  private View viewAgreement;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so every id below must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view is not of that
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CommonToolbar.class);
    // The description names both the field and onClick, so a lookup failure points to both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_register_country, "field 'mLlCountry' and method 'onClick'");
    target.mLlCountry = Utils.castView(view, R.id.ll_register_country, "field 'mLlCountry'", LinearLayout.class);
    viewCountry = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtCode'", EditText.class);
    // The get-code text shares the same onClick as the others; the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_register_input_password, "field 'mEtInputPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_register_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_to_login, "field 'mTvToLogin' and method 'onClick'");
    target.mTvToLogin = Utils.castView(view, R.id.tv_register_to_login, "field 'mTvToLogin'", TextView.class);
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_register_country, "field 'mTvCountryName'", TextView.class);
    target.mTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_register_country_code, "field 'mTvCountryCode'", TextView.class);
    // The agreement text gets a listener here as well, though the activity's onClick has no case
    // for its id.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_agreement_copyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlCountry = null;
    target.mEtPhoneNumber = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtInputPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvConfirm = null;
    target.mTvToLogin = null;
    target.mTvCountryName = null;
    target.mTvCountryCode = null;
    target.mTvAgreement = null;
    target.mCbAgreement = null;
    target.tvCopyright = null;

    // Removing the listeners makes the views drop their references to the activity.
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
