/*
 * Presenter for BlankContract that only keeps the RetrofitHelper handed to its injectable
 * constructor and starts no requests of its own.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.BlankContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenterImpl<BlankContract.View>
        implements BlankContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public AccountPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }
}
