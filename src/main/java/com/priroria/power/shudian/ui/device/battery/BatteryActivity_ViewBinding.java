/*
 * Fills BatteryActivity's view fields by looking up each id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind may be called once, after which this object holds no target.
 */
package com.priroria.power.shudian.ui.device.battery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class BatteryActivity_ViewBinding implements Unbinder {
    private BatteryActivity target;

    @UiThread
    public BatteryActivity_ViewBinding(BatteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatteryActivity_ViewBinding(BatteryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message. A layout change that drops one of these views therefore
        // fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_battery_store, "field 'ivStore'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_battery_store_value, "field 'tvStoreName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_battery_amount, "field 'tvAmount'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_battery_tip, "field 'tvTip'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_battery_status_value, "field 'tvStatus'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_battery_id_value, "field 'tvId'", TextView.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_entry, "field 'tvEntry'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_battery_agreement, "field 'tvAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second call is caught by the check above.
        // The fields are then nulled so the views can be released along with the activity.
        this.target = null;

        target.toolbar = null;
        target.ivStore = null;
        target.tvStoreName = null;
        target.tvAmount = null;
        target.tvTip = null;
        target.tvStatus = null;
        target.tvId = null;
        target.cbAgreement = null;
        target.tvEntry = null;
        target.tvAgreement = null;
    }
}
