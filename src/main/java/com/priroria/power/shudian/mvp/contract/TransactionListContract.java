/*
 * Declares a paged transaction list: the Presenter requests one page by int page and size, and the
 * View's single callback takes a PageUtils wrapper DTO, unlike the PageInfo wrappers used by the
 * order and coupon lists.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.wallet.PageUtilsOfListOfOrderTransactionDetailResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：TransactionListContract
 *
 * 描述：交易列表契约类----------业务模块
 */
public interface TransactionListContract {
    interface View extends BaseView {
        void showTransactionPage(PageUtilsOfListOfOrderTransactionDetailResponseDto result);


    }

    interface Presenter extends BasePresenter<TransactionListContract.View> {
        /**
         * page comes before size here, as in OrderListContract.searchOrders.
         */
        void loadTransactionPage(int page, int size);

    }
}
