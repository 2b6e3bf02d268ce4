/*
 * Connects WelcomeActivity's annotated fields and click handler to the views in its layout, in the
 * form the ButterKnife generator produces. The constructor looks up each id under the given root,
 * casts the view to the field type and stores it on the target. It also hooks the skip and confirm
 * views to the activity's onClick through a debouncing listener. unbind reverses this by clearing
 * the fields and listeners, and it may be called only once.
 */
package com.priroria.power.shudian.ui.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.priroria.power.shudian.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept so unbind can still remove their listeners after the target fields are nulled.
   */
  private View viewSkipApp;

  private View viewConfirmApp;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming this field if the id is missing or the
    // view has another type.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_welcome_tip, "field 'mTvTip'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_welcome_tip2, "field 'mTvTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip_app, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip_app, "field 'mTvSkip'", TextView.class);
    viewSkipApp = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // dispatching, so a double tap does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'mVpWelcome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_app, "field 'mTvConfirmApp' and method 'onClick'");
    target.mTvConfirmApp = Utils.castView(view, R.id.tv_confirm_app, "field 'mTvConfirmApp'", TextView.class);
    viewConfirmApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.piv_welcome, "field 'mPageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvTip2 = null;
    target.mTvSkip = null;
    target.mVpWelcome = null;
    target.mTvConfirmApp = null;
    target.mPageIndicatorView = null;

    // Clearing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewSkipApp.setOnClickListener(null);
    viewSkipApp = null;
    viewConfirmApp.setOnClickListener(null);
    viewConfirmApp = null;
  }
}
