/*
 * Lists the user's orders page by page, filtered by one of three tabs: all orders, or a status of
 * 0 or 1. A tab click, a refresh and onResume each restart at page 1, while scrolling asks for the
 * next page only when the last page received reports one. The presenter answers through
 * showOrderPage, which replaces the adapter's rows for a first page and appends them otherwise.
 * pageNum, orderStatus and pageInfo are the state that ties each request to its response.
 */
package com.priroria.power.shudian.ui.order;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.model.http.response.order.PageInfoOfSearchUserOrderInfoResponseDto;
import com.priroria.power.shudian.mvp.contract.OrderListContract;
import com.priroria.power.shudian.presenter.OrderSearchPresenter;
import com.priroria.power.shudian.ui.order.adapter.OrderAdapter;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity<OrderSearchPresenter> implements OrderListContract.View,View.OnClickListener {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.iv_all_bg)
    ImageView ivAllBg;
    @BindView(R.id.iv_charge_bg)
    ImageView ivChargeBg;
    @BindView(R.id.iv_line_bg)
    ImageView ivLineBg;
    @BindView(R.id.mr_list)
    MenuRecyclerLayout mrList;

    /**
     * Page to request next; starts at 1 and rises by one per scroll load, with pageSize rows per
     * page.
     */
    int pageNum = 1;
    int pageSize = 10;


OrderAdapter orderAdapter;
    PageInfoOfSearchUserOrderInfoResponseDto pageInfo;


    /**
     * Filter sent to the presenter: null asks for all orders, while 0 and 1 are set by the charge
     * and line tabs.
     */
    private Integer orderStatus = null;

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view->finish());

        tvAll.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvLine.setOnClickListener(this);

        mrList.addOnScrollListener(()->{
            // pageInfo is set only by showOrderPage, so this relies on a page having arrived;
            // after page 1 of 10 rows that reports a next page, pageNum becomes 2 and
            // searchOrders(status, 2, 10) runs.
            if(pageInfo.isHasNextPage()){
                    pageNum = pageNum+1;
                    loadOrders(orderStatus);
            }
        });

        mrList.setOnRefreshListener(()->{
            // Pull to refresh keeps the current tab's filter and goes back to page 1.
            pageNum = 1;
            presenter.searchOrders(orderStatus, 1, pageSize);
        });

        orderAdapter = new OrderAdapter(context);
        orderAdapter.setLayoutId(R.layout.item_order);


        orderAdapter.setOnItemClickListener((position, data) -> {

            PageInfoOfSearchUserOrderInfoResponseDto.SearchUserOrderInfoResponseDto dto = (
                    PageInfoOfSearchUserOrderInfoResponseDto.SearchUserOrderInfoResponseDto
                    ) data;

           // The listener hands over the row data as Object, so it is cast back; a null entry
           // opens nothing, otherwise its order number goes to the details screen as orderSn.
           if(dto!=null){
               startActivity(new Intent(context,OrderDetailsActivity.class)
               .putExtra("orderSn",dto.getOrderSn()));
           }

        });

        mrList.setAdapter(orderAdapter);


    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectOrderActivity(this);
    }

    @OnClick({R.id.tv_all, R.id.tv_charge, R.id.tv_line})
    @Override
    public void onClick(View view) {
        // Each tab resets the page to 1 before loading, so a new filter never continues from
        // another tab's page count.
        switch (view.getId()) {
            case R.id.tv_all:
                pageNum = 1;
                orderStatus = null;
               loadOrders(orderStatus);
                updateTabStyles( view.getId());

                break;
            case R.id.tv_charge:
                pageNum = 1;
                orderStatus = 0;
                loadOrders(orderStatus);
                updateTabStyles(view.getId());

                break;
            case R.id.tv_line:
                pageNum = 1;
                orderStatus = 1;
                loadOrders(orderStatus);
                updateTabStyles(view.getId());

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen starts over on the all tab at page 1, dropping any tab
        // chosen before.
        pageNum = 1;
        orderStatus = null;
        updateTabStyles(R.id.tv_all);
    loadOrders(orderStatus);
    }

    private void updateTabStyles(int checkId) {
        tvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize(tvAll.getId(), checkId));
        tvCharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize(tvCharge.getId(), checkId));
        tvLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize(tvLine.getId(), checkId));
        tvAll.setTextColor(resolveTabState(tvAll.getId(), checkId, 0));
        tvCharge.setTextColor(resolveTabState(tvCharge.getId(), checkId, 0));
        tvLine.setTextColor(resolveTabState(tvLine.getId(), checkId, 0));

        ivAllBg.setVisibility(resolveTabState(tvAll.getId(), checkId, 1));
        ivChargeBg.setVisibility(resolveTabState(tvCharge.getId(), checkId, 1));
        ivLineBg.setVisibility(resolveTabState(tvLine.getId(), checkId, 1));
    }

    private int resolveTabState(int tabId, int checkId, int type) {
         if (type == 1) {
             // Type 1 gives a visibility, 0 being View.VISIBLE and 4 View.INVISIBLE, so only the
             // chosen tab's background shows; any other type gives a text color.
             return tabId == checkId ? 0x00000000 : 0x00000004;
         } else {
             return tabId == checkId ? getResources().getColor(R.color.color_3B485A) : getResources().getColor(R.color.color_767D87);
         }
    }

    private float tabTextSize(int tabId, int checkId) {
        return tabId == checkId ? 16F : 14F;
    }

    private void loadOrders(Integer status) {
        presenter.searchOrders(status, pageNum, pageSize);
    }

    @Override
    public void showOrderPage(PageInfoOfSearchUserOrderInfoResponseDto dto) {
        pageInfo = dto;

        // A first page replaces the rows and later pages append; an empty result also replaces
        // them, so the list is cleared.
        if (dto.getTotal() > 0) {//显示数据
            if (dto.isFirstPage()) {
                orderAdapter.setItems(dto.getList());
            } else {
                orderAdapter.addItems(dto.getList());
            }
        } else {
            orderAdapter.setItems(dto.getList());
        }

        // The empty state follows the adapter's count after the update, and the refresh spinner is
        // stopped in every case.
        mrList.setNoVisibility(orderAdapter.getItemCount() == 0);

        mrList.setRefreshing(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


}
