/*
 * Looks up each required view under a root view and stores it in FindAMapActivity's
 * package-visible fields. It sends the five clickable views to the activity's single onClick
 * through a debouncing listener. Those five views are also kept in this binding so that unbind can
 * detach their listeners after it nulls the activity's fields. The constructor must run after the
 * activity's content view is set, and unbind must run before the activity is discarded.
 */
package com.priroria.power.shudian.ui.main.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;

/**
 * Binds FindAMapActivity's views and its onClick(View) handler for the five clickable ids. unbind may
 * be called only once.
 */
public class FindAMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private FindAMapActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the arrow view. The other four View
   * fields do the same for their own ids.
   */
  private View arrowBottomView;

  private View findView;

  private View findCompleteView;

  private View findFinishView;

  private View findLocationView;

  @UiThread
  public FindAMapActivity_ViewBinding(FindAMapActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAMapActivity_ViewBinding(final FindAMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message includes this description if the id is
    // not in the layout. A renamed or removed id therefore fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_arrow_bottom, "field 'ivArrowBottom' and method 'onClick'");
    // castView checks the found view against ImageView and names the field if the type does not
    // match.
    target.ivArrowBottom = Utils.castView(view, R.id.iv_arrow_bottom, "field 'ivArrowBottom'", ImageView.class);
    arrowBottomView = view;
    // Every click goes to the activity's single onClick, which tells the ids apart. The debouncing
    // wrapper drops a repeated click that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one call, and the binding does
    // not keep them.
    target.llDialogFirst = Utils.findRequiredViewAsType(source, R.id.dialog_amap_find_first, "field 'llDialogFirst'", LinearLayout.class);
    target.llDialogSecond = Utils.findRequiredViewAsType(source, R.id.dialog_amap_find_second, "field 'llDialogSecond'", LinearLayout.class);
    target.etSecondFind = Utils.findRequiredViewAsType(source, R.id.et_second_find, "field 'etSecondFind'", EditText.class);
    target.tvSecondFind = Utils.findRequiredViewAsType(source, R.id.tv_second_find, "field 'tvSecondFind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'llDialogFind' and method 'onClick'");
    target.llDialogFind = Utils.castView(view, R.id.ll_find, "field 'llDialogFind'", LinearLayout.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_find_complete, "field 'tvComplete'", TextView.class);
    findCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_find_finish, "field 'tvFinish'", TextView.class);
    findFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mrFirstList = Utils.findRequiredViewAsType(source, R.id.mr_first_list, "field 'mrFirstList'", MenuRecyclerLayout.class);
    target.mrSecondList = Utils.findRequiredViewAsType(source, R.id.mr_second_list, "field 'mrSecondList'", MenuRecyclerLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_find_location, "field 'ivFindLocation' and method 'onClick'");
    target.ivFindLocation = Utils.castView(view, R.id.iv_find_location, "field 'ivFindLocation'", ImageView.class);
    findLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and nulled before anything else, so a second unbind throws
    // IllegalStateException instead of running twice.
    FindAMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of a layout that is being torn
    // down.
    target.ivArrowBottom = null;
    target.llDialogFirst = null;
    target.llDialogSecond = null;
    target.etSecondFind = null;
    target.tvSecondFind = null;
    target.llDialogFind = null;
    target.tvComplete = null;
    target.tvFinish = null;
    target.mrFirstList = null;
    target.mrSecondList = null;
    target.rlMap = null;
    target.ivFindLocation = null;

    // Each listener is detached before its view reference is dropped, because every anonymous
    // listener captures the activity as target.
    arrowBottomView.setOnClickListener(null);
    arrowBottomView = null;
    findView.setOnClickListener(null);
    findView = null;
    findCompleteView.setOnClickListener(null);
    findCompleteView = null;
    findFinishView.setOnClickListener(null);
    findFinishView = null;
    findLocationView.setOnClickListener(null);
    findLocationView = null;
  }
}
