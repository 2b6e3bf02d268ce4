/*
 * Binds the views of the AMap main screen into fields of MainAMapActivity and releases them again.
 * The constructor looks up each id under a root view, which is the window's decor view by default.
 * It casts each view to its field's type, stores it on the activity, and routes clicks on the
 * avatar to activity.onClick(). unbind() must then be called once: it nulls all sixteen bound
 * fields and removes the avatar's click listener held in viewSource.
 */
package com.priroria.power.shudian.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.priroria.commons.widget.RoundImageView;
import com.priroria.power.shudian.R;
import com.youth.banner.Banner;

/**
 * Follows Butterknife's Unbinder contract: one instance binds one activity and is torn down
 * through a single unbind() call.
 */
public class MainAMapActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled. unbind() sets it to null and uses that null to
     * detect a second call.
     */
    private MainAMapActivity   activity;
    /**
     * The avatar view, kept only so unbind() can remove the click listener attached to it.
     */
    private View viewSource;

    @UiThread
    public MainAMapActivity_ViewBinding(MainAMapActivity activity) {
        // Searching from the decor view lets any id in the activity's whole window be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainAMapActivity_ViewBinding(final MainAMapActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws IllegalStateException naming the field when the id is absent under
        // source or the view has another type. The layout must therefore contain every id used
        // here.
        activity.navigationView = Utils.findRequiredViewAsType(source, R.id.nv_amap_user,
                "field 'navigationView'", NavigationView.class);
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banners_amap, "field 'banner'",
                Banner.class);
        // The avatar is fetched as a plain View first, so the same instance receives both the cast
        // field and the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_main_amap_avatar, "field " +
                "'userAvatar' and method 'onClick'");
        activity.userAvatar = Utils.castView(view, R.id.iv_main_amap_avatar,
                "field 'userAvatar'", RoundImageView.class);
        viewSource = view;
        // Butterknife's debouncing listener drops clicks that arrive before the main thread
        // re-enables it. A fast double tap therefore reaches onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not forwarded, because the activity's onClick takes no
                // arguments.
                activity.onClick();
            }
        });
        activity.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_main_amap_about,
                "field 'tvAboutUs'", TextView.class);
        activity.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_main_amap, "field " +
                "'drawerLayout'", DrawerLayout.class);
        activity.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_main_amap_location,
                "field 'ivLocation'", ImageView.class);
        activity.ivOverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay_amap, "field " +
                "'ivOverlay'", ImageView.class);
        activity.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_main_amap_find, "field " +
                "'ivFind'", ImageView.class);
        activity.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_main_amap_scan, "field " +
                "'tvScan'", TextView.class);
        // ivCustomer is bound as an ImageView. The field type must stay ImageView
        // or the cast fails at bind time.
        activity.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_map_amap_customer,
                "field 'ivCustomer'", ImageView.class);
        activity.tvOverlayTip = Utils.findRequiredViewAsType(source, R.id.iv_overlay_tip,
                "field 'tvOverlayTip'", TextView.class);
        activity.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_main_order, "field " +
                "'rlOrder'", RelativeLayout.class);
        activity.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_main_order_name,
                "field 'tvOrderName'", TextView.class);
        activity.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_main_order_type,
                "field 'tvOrderType'", TextView.class);
        activity.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_main_order_amount,
                "field 'tvOrderAmount'", TextView.class);
        activity.tvOrderDevice = Utils.findRequiredViewAsType(source, R.id.tv_main_order_device,
                "field 'tvOrderDevice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainAMapActivity target = activity;
        // A second unbind() is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields lets the guard above catch any later call.
        activity = null;

        target.navigationView = null;
        target.banner = null;
        target.userAvatar = null;
        target.tvAboutUs = null;
        target.drawerLayout = null;
        target.ivLocation = null;
        target.ivOverlay = null;
        target.ivFind = null;
        target.tvScan = null;
        target.ivCustomer = null;
        target.tvOverlayTip = null;
        target.rlOrder = null;
        target.tvOrderName = null;
        target.tvOrderType = null;
        target.tvOrderAmount = null;
        target.tvOrderDevice = null;

        // Removing the listener stops the avatar view from keeping the activity reachable through
        // the anonymous listener class.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
