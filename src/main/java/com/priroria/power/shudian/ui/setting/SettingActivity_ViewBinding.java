/*
 * Wires SettingActivity to its layout: it finds the toolbar, avatar, name and phone views for the
 * activity's fields and sends a click on each of eight rows to the activity's onClick(View), which
 * tells the rows apart by id. The binding must be created after the layout is set, since every
 * lookup is required and fails on a missing view. unbind undoes everything once, nulling the
 * fields and removing the listeners.
 */
package com.priroria.power.shudian.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewSettingAvatar;

  private View viewSettingName;

  private View viewSettingPhone;

  private View viewSettingPassword;

  private View viewSettingLanguage;

  private View viewSettingHelp;

  private View viewSettingAbout;

  private View viewSettingLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views from the window's decor view, which holds the layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_setting_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvPhone'", TextView.class);
    // Same lookup without a type check, since only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_setting_avatar, "method 'onClick'");
    viewSettingAvatar = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap on the avatar row opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_name, "method 'onClick'");
    viewSettingName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_phone, "method 'onClick'");
    viewSettingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_password, "method 'onClick'");
    viewSettingPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_language, "method 'onClick'");
    viewSettingLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_help, "method 'onClick'");
    viewSettingHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_about, "method 'onClick'");
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'onClick'");
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;

    // Removing each listener stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    viewSettingAvatar.setOnClickListener(null);
    viewSettingAvatar = null;
    viewSettingName.setOnClickListener(null);
    viewSettingName = null;
    viewSettingPhone.setOnClickListener(null);
    viewSettingPhone = null;
    viewSettingPassword.setOnClickListener(null);
    viewSettingPassword = null;
    viewSettingLanguage.setOnClickListener(null);
    viewSettingLanguage = null;
    viewSettingHelp.setOnClickListener(null);
    viewSettingHelp = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
  }
}
