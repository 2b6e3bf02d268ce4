/*
 * Connects LoginActivity's annotated fields to the views in its layout and routes clicks to its
 * onClick method. The constructor looks up each required view by id under the source view, which
 * is the window's decor view in the one-argument form. For the five clickable views it also keeps
 * a reference and installs a debouncing listener that calls target.onClick. unbind reverses this
 * by nulling every field and detaching the listeners; a second call throws IllegalStateException.
 */
package com.priroria.power.shudian.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.power.shudian.R;

/**
 * Holds the target until unbind, so the listeners can call back into it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References to the five clickable views, kept so that unbind can remove their listeners.
   */
  private View viewToRegister;

  private View viewForgot;

  private View viewConfirm;

  private View viewByCode;

  private View viewCountry;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window content, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login_to_register, "field 'mTvLoginToRegister' and method 'onClick'");
    target.mTvLoginToRegister = Utils.castView(view, R.id.tv_login_to_register, "field 'mTvLoginToRegister'", TextView.class);
    viewToRegister = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts a re-enable, so
    // fast taps on two different bound views fire only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'mTvLoginByCode' and method 'onClick'");
    target.mTvLoginByCode = Utils.castView(view, R.id.tv_login_by_code, "field 'mTvLoginByCode'", TextView.class);
    viewByCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_confirm, "field 'mTvLoginConfirm' and method 'onClick'");
    target.mTvLoginConfirm = Utils.castView(view, R.id.tv_login_confirm, "field 'mTvLoginConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_country, "field 'mLlLoginCountry' and method 'onClick'");
    target.mLlLoginCountry = Utils.castView(view, R.id.ll_login_country, "field 'mLlLoginCountry'", LinearLayout.class);
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one step, and no reference to
    // them is kept for unbind.
    target.mTvLoginCountryName = Utils.findRequiredViewAsType(source, R.id.tv_login_country, "field 'mTvLoginCountryName'", TextView.class);
    target.mTvLoginCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_login_country_code, "field 'mTvLoginCountryCode'", TextView.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_input_password, "field 'mEtLoginPassword'", EditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forgot, "field 'mTvForgot' and method 'onClick'");
    target.mTvForgot = Utils.castView(view, R.id.tv_login_forgot, "field 'mTvForgot'", TextView.class);
    viewForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoginWeChat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'ivLoginWeChat'", ImageView.class);
    target.ivLoginFaceBook = Utils.findRequiredViewAsType(source, R.id.iv_login_facebook, "field 'ivLoginFaceBook'", ImageView.class);
    target.tvLoginOther = Utils.findRequiredViewAsType(source, R.id.tv_login_other, "field 'tvLoginOther'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_agreement_copyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginToRegister = null;
    target.mTvLoginByCode = null;
    target.mTvLoginConfirm = null;
    target.mLlLoginCountry = null;
    target.mTvLoginCountryName = null;
    target.mTvLoginCountryCode = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mCbAgreement = null;
    target.mTvForgot = null;
    target.ivLoginWeChat = null;
    target.ivLoginFaceBook = null;
    target.tvLoginOther = null;
    target.tvAgreement = null;
    target.tvCopyright = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
    viewByCode.setOnClickListener(null);
    viewByCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewForgot.setOnClickListener(null);
    viewForgot = null;
  }
}
