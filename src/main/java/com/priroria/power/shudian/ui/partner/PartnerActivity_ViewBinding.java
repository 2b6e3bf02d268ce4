/*
 * Connects PartnerActivity's fields to views looked up by id under a root view, and routes taps on
 * the agent and store options to its onClick. References to those two clickable views are kept so
 * that unbind can detach their listeners after the activity's fields are cleared. unbind can run
 * only once.
 */
package com.priroria.power.shudian.ui.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.youth.banner.Banner;

public class PartnerActivity_ViewBinding implements Unbinder {
  private PartnerActivity target;

  private View partnerAgentView;

  private View partnerStoreView;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    View view;
    // Fails with this description text if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_partner_agent, "field 'tvPartnerAgent' and method 'onClick'");
    target.tvPartnerAgent = Utils.castView(view, R.id.tv_partner_agent, "field 'tvPartnerAgent'", TextView.class);
    partnerAgentView = view;
    // Taps go through a debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_store, "field 'tvPartnerStore' and method 'onClick'");
    target.tvPartnerStore = Utils.castView(view, R.id.tv_partner_store, "field 'tvPartnerStore'", TextView.class);
    partnerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPartnerName = Utils.findRequiredViewAsType(source, R.id.et_partner_name, "field 'etPartnerName'", EditText.class);
    target.tvPartnerCountry = Utils.findRequiredViewAsType(source, R.id.tv_partner_country, "field 'tvPartnerCountry'", TextView.class);
    target.etPartnerPhone = Utils.findRequiredViewAsType(source, R.id.et_partner_phone, "field 'etPartnerPhone'", EditText.class);
    target.tvPartnerSubmit = Utils.findRequiredViewAsType(source, R.id.tv_partner_submit, "field 'tvPartnerSubmit'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_partner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.tvPartnerAgent = null;
    target.tvPartnerStore = null;
    target.etPartnerName = null;
    target.tvPartnerCountry = null;
    target.etPartnerPhone = null;
    target.tvPartnerSubmit = null;
    target.banner = null;

    // Removing the listeners releases their hold on the activity.
    partnerAgentView.setOnClickListener(null);
    partnerAgentView = null;
    partnerStoreView.setOnClickListener(null);
    partnerStoreView = null;
  }
}
