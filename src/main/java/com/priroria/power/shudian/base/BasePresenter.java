package com.priroria.power.shudian.base;

/**
 * A presenter is attached to its view when the screen starts and detached when it ends.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
