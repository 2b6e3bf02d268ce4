/*
 * Links the activity's view fields to the inflated layout and clears them again. The constructor
 * looks up each view by id under a root view and stores it in the matching field, failing at once
 * when a view is missing or has the wrong type. unbind sets those fields to null and may run only
 * once per binding.
 */
package com.priroria.power.shudian.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is absent
        // from source or the view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvStoreName'", TextView.class);
        // The id iv_order_url is bound as an ImageView, while iv_order_amount below is bound as a
        // TextView despite its prefix.
        target.tvStoreUrl = Utils.findRequiredViewAsType(source, R.id.iv_order_url, "field 'tvStoreUrl'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.iv_order_amount, "field 'tvAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvStatus'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvType'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvCouponDeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_deduction_time, "field 'tvCouponDeductionTime'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_order_device_type, "field 'tvDeviceType'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_time, "field 'tvCompleteTime'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvAmountType = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_type, "field 'tvAmountType'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_order_use_time, "field 'tvUseTime'", TextView.class);
        target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_order_device_sn, "field 'tvDeviceSn'", TextView.class);
        target.tvBankSn = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_sn, "field 'tvBankSn'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvAddress'", TextView.class);
        target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_order_entry, "field 'tvEntry'", TextView.class);
        target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_order_purchase, "field 'tvPurchase'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind call throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity after this call.
        this.target = null;

        // Every field set in the constructor is cleared here; adding a bound view means adding it
        // to both lists.
        target.toolbar = null;
        target.tvStoreName = null;
        target.tvStoreUrl = null;
        target.tvAmount = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvOrderSn = null;
        target.tvCouponDeductionTime = null;
        target.tvDeviceType = null;
        target.tvCreateTime = null;
        target.tvCompleteTime = null;
        target.tvTotalAmount = null;
        target.tvAmountType = null;
        target.tvUseTime = null;
        target.tvDeviceSn = null;
        target.tvBankSn = null;
        target.tvAddress = null;
        target.tvEntry = null;
        target.tvPurchase = null;
    }
}
