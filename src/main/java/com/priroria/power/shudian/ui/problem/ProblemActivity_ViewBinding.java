/*
 * Binds ProblemActivity's annotated view fields to views looked up by id in a source view. Clicks
 * on the area-code text, the scan icon and the add-photo layout go to its onClick through
 * debouncing listeners. unbind clears those fields and listeners and may run once; a second call
 * throws IllegalStateException.
 */
package com.priroria.power.shudian.ui.problem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroria.commons.widget.BaseGridView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;

public class ProblemActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ProblemActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View areaCodeView;

    private View scanningView;

    private View photoAddView;

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target) {
        // Binds against the activity window's decor view, so every id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when a view is missing or of another type, naming the field in
        // the message.
        target.rlDeviceScan = Utils.findRequiredViewAsType(source, R.id.rl_deviceSn, "field 'rlDeviceScan'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_areaCode, "field 'tvAreaCode' and method 'onClick'");
        target.tvAreaCode = Utils.castView(view, R.id.tv_areaCode, "field 'tvAreaCode'", TextView.class);
        areaCodeView = view;
        // DebouncingOnClickListener forwards to onClick but drops clicks that follow too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_deviceSn, "field 'tvDeviceSn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_scanning, "field 'ivScanning' and method 'onClick'");
        target.ivScanning = Utils.castView(view, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
        scanningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_problem_type_list, "field 'rlList'", BaseGridView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSpecific = Utils.findRequiredViewAsType(source, R.id.et_specific, "field 'etSpecific'", EditText.class);
        target.tvSpecificNumber = Utils.findRequiredViewAsType(source, R.id.tv_specific_number, "field 'tvSpecificNumber'", TextView.class);
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_photo_add, "field 'llPhotoAdd' and method 'onClick'");
        target.llPhotoAdd = Utils.castView(view, R.id.ll_photo_add, "field 'llPhotoAdd'", LinearLayout.class);
        photoAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemActivity target = this.target;
        // A second unbind throws, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDeviceScan = null;
        target.toolbar = null;
        target.tvAreaCode = null;
        target.tvDeviceSn = null;
        target.ivScanning = null;
        target.rlList = null;
        target.etPhone = null;
        target.etSpecific = null;
        target.tvSpecificNumber = null;
        target.llPhoto = null;
        target.llPhotoAdd = null;
        target.tvSave = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        scanningView.setOnClickListener(null);
        scanningView = null;
        photoAddView.setOnClickListener(null);
        photoAddView = null;
    }
}
