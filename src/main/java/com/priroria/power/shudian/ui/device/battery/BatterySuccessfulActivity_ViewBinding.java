/*
 * Binds the ten annotated view fields of BatterySuccessfulActivity by looking up each id under a
 * root view and casting it to the field's declared type. unbind nulls those fields again and may
 * be called only once, after which the binder holds no activity.
 */
package com.priroria.power.shudian.ui.device.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.power.shudian.R;
import com.youth.banner.Banner;

public class BatterySuccessfulActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BatterySuccessfulActivity target;

    @UiThread
    public BatterySuccessfulActivity_ViewBinding(BatterySuccessfulActivity target) {
        // The one-argument form uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatterySuccessfulActivity_ViewBinding(BatterySuccessfulActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing or
        // its view has another type, so the layout must contain all ten ids.
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_battery_successful_service_mobile, "field 'tvMobile'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banner'", Banner.class);
        target.tvTipOneCenter = Utils.findRequiredViewAsType(source, R.id.tv_battery_successful_tip_one_center, "field 'tvTipOneCenter'", TextView.class);
        target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_battery_successful, "field 'ivDevice'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_battery_successful_back, "field 'tvBack'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_battery_successful_number, "field 'tvNumber'", TextView.class);
        target.tvTipTwo = Utils.findRequiredViewAsType(source, R.id.tv_battery_successful_tip_two, "field 'tvTipTwo'", TextView.class);
        target.tvTipThree = Utils.findRequiredViewAsType(source, R.id.tv_battery_successful_tip_three, "field 'tvTipThree'", TextView.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_battery_successful_number, "field 'rlNumber'", RelativeLayout.class);
        target.llTipOne = Utils.findRequiredViewAsType(source, R.id.ll_battery_successful_tip_one, "field 'llTipOne'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatterySuccessfulActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.banner = null;
        target.tvTipOneCenter = null;
        target.ivDevice = null;
        target.tvBack = null;
        target.tvNumber = null;
        target.tvTipTwo = null;
        target.tvTipThree = null;
        target.rlNumber = null;
        target.llTipOne = null;
    }
}
