/*
 * Presenter for EmptyContract that only stores the injected RetrofitHelper and declares no
 * requests of its own.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.EmptyContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Inject;

public class SharePresenter extends BasePresenterImpl<EmptyContract.View>
        implements EmptyContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public SharePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }
}
