/*
 * Declares an empty View and Presenter pair that add nothing to BaseView and BasePresenter.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;

public interface BlankContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
