/*
 * Subclasses supply getLayoutId and override injectComponent to inject themselves through
 * getActivityComponent. Without that override, presenter stays null and the attach and detach
 * calls are skipped. onDestroy undoes onCreate in reverse: it detaches the presenter, unbinds the
 * views, and then runs the framework teardown. The two navigation methods open the login screen or
 * a map screen as the only screen of a fresh task.
 */
package com.priroria.power.shudian.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.component.ActivityComponent;
import com.priroria.power.shudian.component.ActivityComponentImpl;
import com.priroria.power.shudian.di.module.ActivityModule;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.main.MainGoogleActivity;
import com.priroria.power.shudian.util.ToastHelper;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens that have a presenter. onCreate sets the layout, binds the views, lets the
 * screen inject its presenter, attaches the presenter and then calls initViews.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected P presenter;

    protected Gson gson;

    protected Activity context;

    protected Activity activity;

    protected Bundle savedInstanceState;

    private Unbinder unbinder;

    private ActivityComponent activityComponent;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        context = this;
        activity = this;
        gson = new Gson();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the layout that was just set.
        unbinder = ButterKnife.bind(this);
        // Injection runs before attachView because presenter is only ever set by the subclass's
        // injection.
        injectComponent();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Detaching first drops the view reference. With BasePresenterImpl it also clears the
        // running requests, so no result reaches views that are about to be unbound.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void injectComponent() {
    }

    protected void initViews() {
    }

    protected ActivityComponent getActivityComponent() {
        // The component is built on the first call and then reused, so every injection from this
        // screen shares the same ActivityScope objects.
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder()
                    .activityModule(new ActivityModule(this))
                    .appComponent(App.getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showShortToast(msg);
    }

    @Override
    public void navigateToLogin() {
        // NEW_TASK combined with CLEAR_TASK removes every screen of the current task, so pressing
        // Back on the new screen does not return here.
        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void navigateToMain() {
        // "1" is the AMap build; every other code opens the Google map screen.
        if ("1".equals(AppConfig.mapTypeCode)) {
            startActivity(new Intent(context, MainAMapActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(new Intent(context, MainGoogleActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
