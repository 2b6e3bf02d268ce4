/*
 * Loads the stored user's transaction details one page at a time. loadTransactionPage builds a
 * token header, sends the page numbers to sysUserOrderTransactionDetail, and gives the unwrapped
 * page object to showTransactionPage. The subscription is registered with addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.TransactionListContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.wallet.PageUtilsOfListOfOrderTransactionDetailResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;

import javax.inject.Inject;

public class TransactionPresenter extends BasePresenterImpl<TransactionListContract.View>
        implements TransactionListContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public TransactionPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 分页获取交易明细
     */
    @Override
    public void loadTransactionPage(int currentPage, int pageSize) {
        // The header is rebuilt on each call, so every page request carries the token stored at
        // that moment.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // currentPage and pageSize go to sysUserOrderTransactionDetail as given; zero or negative
        // values are not checked here.
        addDisposable(retrofitHelper
                .sysUserOrderTransactionDetail(baseHeader.getHeaders(),currentPage, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PageUtilsOfListOfOrderTransactionDetailResponseDto>(view) {

                    @Override
                    public void onNext(PageUtilsOfListOfOrderTransactionDetailResponseDto panUserPageResponseDto) {
                        // One page per call; combining pages is left to the view.
                        view.showTransactionPage(panUserPageResponseDto);
                    }
                }));
    }

}
