/*
 * Connects RechargeActivity's annotated fields and its onClick method to the views of its layout.
 * The two-argument constructor finds each required view by id, casts it and stores it on the
 * activity; for the five clickable views it also keeps its own reference and installs a debouncing
 * listener that forwards to onClick. unbind may run only once per binding.
 */
package com.priroria.power.shudian.ui.wallet.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.BaseGridView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

/**
 * Binds views by id and routes the entry button and the four preset rows to
 * RechargeActivity.onClick. unbind clears every reference it set.
 */
public class RechargeActivity_ViewBinding implements Unbinder {

    /**
     * Checked and cleared first in unbind, so a second unbind throws instead of running again.
     */
    private RechargeActivity target;
    /**
     * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View rechargeEntryView, rechargeTenView, rechargeTwentyView, rechargeFiftyView, rechargeHundredView;


    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field in its message, if the id is
        // missing or the view has another type.
        target.tvRechargeValue = Utils.findRequiredViewAsType(view, R.id.tv_recharge_value, "field 'tvRechargeValue'", TextView.class);
        target.tvRechargeCompany = Utils.findRequiredViewAsType(view, R.id.tv_recharge_company, "field 'tvRechargeCompany'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'commonToolbar'", CommonToolbar.class);

        // The description names both the field and the method because this one view feeds both.
        View entryView = Utils.findRequiredView(view, R.id.tv_recharge_entry, "field 'tvEntry' and method 'onClick'");
        target.tvEntry = Utils.castView(entryView, R.id.tv_recharge_entry, "field 'tvEntry'", TextView.class);
        rechargeEntryView = entryView;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, then calls doClick.
        entryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.etRechargeAmount = Utils.findRequiredViewAsType(view, R.id.et_recharge_value, "field 'etRechargeAmount'", EditText.class);
        View tenView = Utils.findRequiredView(view, R.id.ll_recharge_ten, "field 'llRechargeTen' and method 'onClick'");
        target.llRechargeTen = Utils.castView(tenView, R.id.ll_recharge_ten, "field 'llRechargeTen'", LinearLayout.class);
        rechargeTenView = tenView;
        tenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View twentyView = Utils.findRequiredView(view, R.id.ll_recharge_twenty, "field 'llRechargeTwenty' and method 'onClick'");
        target.llRechargeTwenty = Utils.castView(twentyView, R.id.ll_recharge_twenty, "field 'llRechargeTwenty'", LinearLayout.class);
        rechargeTwentyView = twentyView;
        twentyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View fiftyView = Utils.findRequiredView(view, R.id.ll_recharge_fifty, "field 'llRechargeFifty' and method 'onClick'");
        target.llRechargeFifty = Utils.castView(fiftyView, R.id.ll_recharge_fifty, "field 'llRechargeFifty'", LinearLayout.class);
        rechargeFiftyView = fiftyView;
        fiftyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View hundredView = Utils.findRequiredView(view, R.id.ll_recharge_hundred, "field 'llRechargeHundred' and method 'onClick'");
        target.llRechargeHundred = Utils.castView(hundredView, R.id.ll_recharge_hundred, "field 'llRechargeHundred'", LinearLayout.class);
        rechargeHundredView = hundredView;
        hundredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Bound here, but its item clicks are wired by the activity in initAmountOptions.
        target.gvRecharge = Utils.findRequiredViewAsType(view, R.id.gv_recharge_recyclerview, "field 'gvRecharge'", BaseGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the rest of unbind can still reach the
        // activity.
        RechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRechargeValue = null;
        target.tvRechargeCompany = null;
        target.commonToolbar = null;
        target.tvEntry = null;
        target.etRechargeAmount = null;
        target.llRechargeTen = null;
        target.llRechargeTwenty = null;
        target.llRechargeFifty = null;
        target.llRechargeHundred = null;
        target.gvRecharge = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        rechargeEntryView.setOnClickListener(null);
        rechargeEntryView = null;

        rechargeTenView.setOnClickListener(null);
        rechargeTenView = null;

        rechargeTwentyView.setOnClickListener(null);
        rechargeTwentyView = null;

        rechargeFiftyView.setOnClickListener(null);
        rechargeFiftyView = null;

        rechargeHundredView.setOnClickListener(null);
        rechargeHundredView = null;
    }
}
