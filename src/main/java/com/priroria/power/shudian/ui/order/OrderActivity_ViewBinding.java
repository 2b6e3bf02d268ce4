/*
 * Binds OrderActivity's views by id into its fields and routes clicks on the three tab views to
 * its onClick through debouncing listeners. The constructor does all lookups at once, failing if a
 * required view is missing or of the wrong type; unbind undoes them and may run only once, since a
 * second call throws.
 */
package com.priroria.power.shudian.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;

/**
 * 订单
 */
public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are set to null.
     */
    private View viewTvAll;
    private View viewTvCharge;
    private View viewTvLine;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Binding to an activity searches its whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        // The description string names the field and method in the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        // Wraps onClick so that quick repeated taps are filtered before they reach it; the clicked
        // view is passed on unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
        target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        viewTvCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onClick'");
        target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
        viewTvLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAllBg = Utils.findRequiredViewAsType(source, R.id.iv_all_bg, "field 'ivAllBg'", ImageView.class);
        target.ivChargeBg = Utils.findRequiredViewAsType(source, R.id.iv_charge_bg, "field 'ivChargeBg'", ImageView.class);
        target.ivLineBg = Utils.findRequiredViewAsType(source, R.id.iv_line_bg, "field 'ivLineBg'", ImageView.class);
        target.mrList = Utils.findRequiredViewAsType(source, R.id.mr_list, "field 'mrList'", MenuRecyclerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the null check above makes any repeated unbind fail.
        this.target = null;

        target.toolbar = null;
        target.tvAll = null;
        target.tvCharge = null;
        target.tvLine = null;
        target.ivAllBg = null;
        target.ivChargeBg = null;
        target.ivLineBg = null;
        target.mrList = null;

        // Listeners are removed through the kept views, since the activity's own fields are
        // already null at this point.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvCharge.setOnClickListener(null);
        viewTvCharge = null;
        viewTvLine.setOnClickListener(null);
        viewTvLine = null;
    }
}
