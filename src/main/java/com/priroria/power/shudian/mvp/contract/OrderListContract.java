package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.order.PageInfoOfSearchUserOrderInfoResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：OrderListContract
 *
 * 描述：订单列表契约类----------业务模块
 */
public interface OrderListContract {
    interface View extends BaseView {
        void showOrderPage(PageInfoOfSearchUserOrderInfoResponseDto result);

    }

    interface Presenter extends BasePresenter<OrderListContract.View> {
        /**
         * deviceType is a boxed Integer and can be null; pageNum precedes pageSize, as in
         * TransactionListContract.
         */
        void searchOrders(Integer deviceType, int pageNum, int pageSize);

    }
}
