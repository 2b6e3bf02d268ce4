/*
 * Links WalletActivity's view fields and its onClick handler to views in the inflated layout, and
 * later removes those links. The constructor finds each view by id and assigns it to the matching
 * field. For the recharge, deposit-free and transaction entries, it also installs a listener that
 * forwards to onClick and keeps those views here. unbind may run only once; afterward the
 * activity's view fields are null and those three listeners are removed.
 */
package com.priroria.power.shudian.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    /**
     * Kept so unbind can remove the click listeners installed on these views.
     */
    private View rechargeEntryView;
    private View freeEntryView;
    private View transactionView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // The required lookups throw if no view has the id, and the typed forms also check the
        // view's class. The description string only names the field in that error.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'commonToolbar'", CommonToolbar.class);
        target.tvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_recharge_value,
                "field 'tvRechargeValue'", TextView.class);
        // The entry is found once, stored in the field and also kept here, because it carries a
        // listener that unbind must remove.
        View view = Utils.findRequiredView(source, R.id.tv_wallet_recharge_entry,
                "field 'tvRechargeEntry' and method 'onClick'");
        target.tvRechargeEntry = Utils.castView(view, R.id.tv_wallet_recharge_entry,
                "field 'tvRechargeEntry'", TextView.class);
        rechargeEntryView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them.
        // It then passes the tapped view to onClick, which uses the view's id to choose the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvDepositValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_deposit_value,
                "field 'tvDepositValue'", TextView.class);
        target.tvDepositEntry = Utils.findRequiredViewAsType(source, R.id.tv_wallet_deposit_entry,
                "field 'tvDepositEntry'", TextView.class);
        target.tvFreeValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_free_value,
                "field 'tvFreeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wallet_free_entry,
                "field 'tvFreeEntry' and method 'onClick'");
        target.tvFreeEntry = Utils.castView(view, R.id.tv_wallet_free_entry,
                "field 'tvFreeEntry'", TextView.class);
        freeEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_transaction,
                "field 'tvTransaction' and method 'onClick'");
        target.tvTransaction = Utils.castView(view, R.id.tv_wallet_transaction,
                "field 'tvTransaction'", TextView.class);
        transactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second call throws, because the first call clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.commonToolbar = null;
        target.tvRechargeValue = null;
        target.tvRechargeEntry = null;
        target.tvDepositValue = null;
        target.tvDepositEntry = null;
        target.tvFreeValue = null;
        target.tvFreeEntry = null;
        target.tvTransaction = null;

        // Removing the listeners drops their references to the activity.
        rechargeEntryView.setOnClickListener(null);
        rechargeEntryView = null;
        freeEntryView.setOnClickListener(null);
        freeEntryView = null;
        transactionView.setOnClickListener(null);
        transactionView = null;
    }
}
