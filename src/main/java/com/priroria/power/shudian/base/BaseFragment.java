package com.priroria.power.shudian.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.component.FragmentComponent;
import com.priroria.power.shudian.component.FragmentComponentImpl;
import com.priroria.power.shudian.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * Base of the fragments that have a presenter. The subclass inflates rootView itself in
 * onCreateView; initComponent (run in onCreate) is where it injects its presenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    @Inject
    protected P presenter;

    protected Context context;

    protected View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        if (presenter != null && this instanceof BaseView) {
            presenter.attachView((BaseView) this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected void initComponent() {
    }

    protected FragmentComponent createFragmentComponent() {
        return FragmentComponentImpl.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(App.getAppComponent())
                .build();
    }

    /**
     * Runs the task on the UI thread once rootView is laid out.
     */
    protected void post(Runnable r) {
        rootView.post(r);
    }
}
