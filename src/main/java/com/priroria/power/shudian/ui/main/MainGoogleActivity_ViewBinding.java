/*
 * Binds ten views of the Google-map main screen into fields of MainGoogleActivity and releases
 * them again. The constructor resolves each id under a root view, by default the window's decor
 * view, and assigns the view cast to its field's type. It also routes clicks on the avatar to
 * activity.onClick(). unbind() must be called exactly once afterwards to null those ten fields and
 * detach the avatar's listener.
 */
package com.priroria.power.shudian.ui.main;

import android.view.View;
import android.widget.ImageView;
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

public class MainGoogleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). A null value there means the bindings were
     * already cleared.
     */
    private MainGoogleActivity   activity;
    /**
     * Held only so unbind() can detach the avatar's click listener.
     */
    private View viewSource;

    @UiThread
    public MainGoogleActivity_ViewBinding(MainGoogleActivity activity) {
        // The decor view is the root, so ids anywhere in the activity's window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainGoogleActivity_ViewBinding(final MainGoogleActivity activity, View source) {
        this.activity = activity;
        // These helpers throw IllegalStateException during construction if an id is missing or its
        // view has another type.
        activity.navigationView = Utils.findRequiredViewAsType(source, R.id.nv_user,
                "field 'navigationView'", NavigationView.class);
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banner'",
                Banner.class);
        // Fetched untyped first, so one instance gets both the cast field and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_main_avatar, "field " +
                "'userAvatar' and method 'onClick'");
        activity.userAvatar = Utils.castView(view, R.id.iv_main_avatar,
                "field 'userAvatar'", RoundImageView.class);
        viewSource = view;
        // Clicks arriving before the main thread re-enables the debouncing listener are dropped,
        // so rapid taps produce one onClick() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick();
            }
        });
        activity.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_main_about,
                "field 'tvAboutUs'", TextView.class);
        activity.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_main, "field " +
                "'drawerLayout'", DrawerLayout.class);
        activity.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_main_location,
                "field 'ivLocation'", ImageView.class);
        activity.ivOverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field " +
                "'ivOverlay'", ImageView.class);
        activity.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_main_find, "field " +
                "'ivFind'", ImageView.class);
        activity.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_main_scan, "field " +
                "'tvScan'", TextView.class);
        // ivCustomer is bound as an ImageView. Changing the field's type breaks the cast at bind
        // time.
        activity.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_map_customer,
                "field 'ivCustomer'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGoogleActivity target = activity;
        // Fails on a second call because the first one cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Detaching the listener ends the avatar's reference to the activity through the anonymous
        // class.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
