/*
 * Loads one page of orders for the user whose token is stored. searchOrders builds a token header,
 * sends deviceType and the page numbers to searchByUserIdOrder, and gives the unwrapped page
 * object to showOrderPage. The subscription is registered with addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.OrderListContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.order.PageInfoOfSearchUserOrderInfoResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;

import javax.inject.Inject;

public class OrderSearchPresenter extends BasePresenterImpl<OrderListContract.View>
        implements OrderListContract.Presenter {

    /**
     * Set by the injectable constructor and used only by searchOrders.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderSearchPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 按用户分页查询订单
     */
    @Override
    public void searchOrders(Integer deviceType, int currentPage, int pageSize) {
        // The token comes from Preferences on each call, so a later page request sends whatever
        // token is stored at that time.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // deviceType is an Integer and is handed to searchByUserIdOrder as given. A null is not
        // checked here, and neither are the page numbers.
        addDisposable(retrofitHelper
                .searchByUserIdOrder(baseHeader.getHeaders(),deviceType,currentPage,pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PageInfoOfSearchUserOrderInfoResponseDto>(view) {
                    @Override
                    public void onNext(PageInfoOfSearchUserOrderInfoResponseDto panUserPageResponseDto) {
                        // Each call delivers a single page. Nothing here merges pages, so
                        // appending to or replacing the list is left to showOrderPage.
                        view.showOrderPage(panUserPageResponseDto);
                    }
                }));
    }
}
