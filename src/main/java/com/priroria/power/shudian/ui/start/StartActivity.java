/*
 * Splash screen that asks for runtime permissions, then waits three seconds and opens either the
 * logged-in screen or the welcome screen before closing itself. initViews hands the permission
 * list to PermissionsUtil and registers this activity as the listener. permissionGranted starts a
 * Timer whose task calls openNextScreen. onDestroy cancels that timer, so a jump still pending
 * when the splash is destroyed does not run. permissionDenied is empty, so on denial nothing is
 * scheduled and the splash stays on screen.
 */
package com.priroria.power.shudian.ui.start;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.SimpleActivity;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.decide.DecideActivity;
import com.priroria.power.shudian.ui.welcome.WelcomeActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏启动页
 */

public class StartActivity extends SimpleActivity implements PermissionListener {

    /**
     * All of these are requested together in one PermissionsUtil call, and the listener is told
     * the result for the whole set.
     */
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * 跳转到下一个界面
     */
    private void openNextScreen() {
        // The stored login flag picks the destination: true opens DecideActivity, false opens
        // WelcomeActivity.
        if (Preferences.getLogged()) {
            startActivity(new Intent(activity, DecideActivity.class));
        } else {
            startActivity(new Intent(activity, WelcomeActivity.class));
        }
        // Finishing here takes the splash off the back stack, so pressing back on the next screen
        // does not return to it.
        finish();//销毁当前启动页
    }

    /**
     * Opens the next screen; cancelled when the splash is left before it fires.
     */
    private Timer timer;

    @Override
    public void permissionGranted(@NonNull String[] permission) {
        // A new Timer is kept in the field so that onDestroy can cancel it.
        timer = new Timer();
        //创建方法,这个方法是达到输入一个指定的时间后执行run方法下的任务
        timer.schedule(new TimerTask() {
            // run executes on the Timer's own background thread, not on the main thread.
            @Override
            public void run() {
                //3秒后执行的代码
                openNextScreen();
            }
        }, 3000);//3秒后执行TimeTask的run方法
    }

    @Override
    protected void initViews() {
        //动态权限申请
        PermissionsUtil.requestPermission(this, this, permissions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        // timer stays null when no grant has arrived, which is why it is checked before
        // cancelling.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {
    }
}
