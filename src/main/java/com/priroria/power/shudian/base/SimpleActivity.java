package com.priroria.power.shudian.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Plainest base: sets the layout and calls initViews. No view binding, no presenter.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }
}
