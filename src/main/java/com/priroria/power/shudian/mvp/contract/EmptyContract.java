/*
 * Pairs a memberless View and Presenter, leaving only BaseView and BasePresenter members.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;

public interface EmptyContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
