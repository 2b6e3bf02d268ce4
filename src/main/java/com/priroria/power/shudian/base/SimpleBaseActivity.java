package com.priroria.power.shudian.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens without a presenter that bind views with ButterKnife. It has no
 * navigateToLogin: screens that need one declare their own.
 */
public abstract class SimpleBaseActivity extends AppCompatActivity {

    protected Activity activity;

    protected Gson gson;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        gson = new Gson();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }
}
