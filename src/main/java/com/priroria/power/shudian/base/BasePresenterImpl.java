package com.priroria.power.shudian.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the running requests; detaching drops the view and disposes the requests.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenterImpl() {
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        compositeDisposable.clear();
    }

    protected void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }
}
