/*
 * Binds the login-by-code screen's views from a root view into the fields of a
 * LoginByCodeActivity, and wires three of those views to the activity's single onClick handler.
 * The constructor looks up each view by id and assigns it straight into the activity's fields. For
 * the country row, the get-code text and the confirm text, it also keeps the view in a field here
 * and installs a debouncing listener. unbind runs once after binding: it nulls every field it set
 * and detaches the three listeners, so the views no longer hold the activity.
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

public class LoginByCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what makes a second unbind
   * throw.
   */
  private LoginByCodeActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still reach them,
   * after those fields are nulled, to remove their listeners.
   */
  private View viewCountry;

  private View viewGetCode;

  private View viewConfirm;

  @UiThread
  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the id is absent or the view has another type, rather
    // than leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CommonToolbar.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    // Found once as a plain View and then cast, so the same instance serves both the activity
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_login_by_code_country, "field 'mLlCountry' and method 'onClick'");
    target.mLlCountry = Utils.castView(view, R.id.ll_login_by_code_country, "field 'mLlCountry'", LinearLayout.class);
    viewCountry = view;
    // All three listeners call the same onClick, which must tell the clicks apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_by_code_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_login_by_code_code, "field 'mEtCode'", EditText.class);
    target.mTvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_login_by_code_country, "field 'mTvCountryName'", TextView.class);
    target.mTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_login_by_code_country_code, "field 'mTvCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_by_code_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_login_by_code_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_login_by_code_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_agreement_copyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // A second call ends here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbAgreement = null;
    target.mLlCountry = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCountryName = null;
    target.mTvCountryCode = null;
    target.mTvGetCode = null;
    target.mTvConfirm = null;
    target.tvAgreement = null;
    target.tvCopyright = null;

    // These views come from this class's own fields, so they are still reachable even though the
    // activity's fields were nulled above.
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
