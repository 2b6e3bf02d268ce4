/*
 * Shows the user's coupons split into three status tabs, loads them page by page, and lets the
 * user redeem a coupon by typing its id. initViews wires tab clicks to selectTab, pull-to-refresh
 * and scrolling to loadCoupons, and the exchange button to presenter.addCoupon. The presenter
 * answers through showCouponPage and showAddCouponResult. The fields couponStatus and pageNum hold
 * the shared paging state: each caller sets pageNum before calling loadCoupons, which records the
 * status and requests that page. The first load relies on the default page 1.
 */
package com.priroria.power.shudian.ui.coupon;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.presenter.CouponPresenter;
import com.priroria.power.shudian.mvp.contract.CouponContract;
import com.priroria.power.shudian.ui.coupon.adapter.CouponAdapter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.coupon.QueryUserCouponDto;
import com.priroria.power.shudian.model.http.response.user.coupon.PageInfoOfSearchUserCouponInfoResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 优惠券
 */

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.mr_list)
    MenuRecyclerLayout mrList;
    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_unused_bg)
    ImageView ivUnusedBg;
    @BindView(R.id.iv_used_bg)
    ImageView ivUsedBg;
    @BindView(R.id.iv_expired_bg)
    ImageView ivExpiredBg;

    /**
     * Starts as "UNUSED", so the first load in initViews fetches that tab. loadCoupons overwrites
     * it, so refresh, scrolling and a successful exchange reload whichever tab was last chosen.
     */
    private String couponStatus = "UNUSED";

    /**
     * Reset to 1 on refresh, on a tab change and after a successful exchange; only the scroll
     * listener raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    CouponAdapter adapter;

    /**
     * The last page response. The scroll listener reads its next-page flag before asking for more.
     */
    PageInfoOfSearchUserCouponInfoResponseDto pageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void injectComponent() {
        getActivityComponent().injectCouponActivity(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        // The tab's view tag is passed on as the status string, so each tab's tag in the layout
        // must be a status value the presenter accepts.
        tvUnused.setOnClickListener(v -> {
            selectTab(v.getTag().toString(), v.getId());
        });
        tvUsed.setOnClickListener(v -> {
            selectTab(v.getTag().toString(), v.getId());
        });
        tvExpired.setOnClickListener(v -> {
            selectTab(v.getTag().toString(), v.getId());
        });
        // throttleFirst keeps the first click and drops the others for two seconds, so fast
        // repeated taps send one exchange request per window. An empty id field shows a toast and
        // sends nothing.
        RxView.clicks(tvExchange)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!TextUtils.isEmpty(etId.getText())) {
                        QueryUserCouponDto queryUserCouponDto = new QueryUserCouponDto(etId.getText().toString(),"APP");
                        // The request body is the DTO serialized to JSON by gson and sent as UTF-8
                        // JSON.
                        RequestBody formJson = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"), gson
                                        .toJson(queryUserCouponDto));
                        presenter.addCoupon(formJson);
                    } else {
                        ToastHelper.showShortToast(getString(R.string.coupon_no_id));
                    }
                });
        mrList.setBgColor(getResources().getColor(R.color.colorWhite));

        // Refresh asks for page 1 again. Because that response is a first page, showCouponPage
        // replaces the list instead of adding to it.
        mrList.setOnRefreshListener(() -> {
            pageNum = 1;
            loadCoupons(couponStatus);
        });
        // A new page is requested only if the last response reported a next page. For example,
        // after page 1 with hasNextPage true, pageNum becomes 2 and showCouponPage appends the new
        // rows.
        mrList.addOnScrollListener(() -> {
            if(pageInfo.isHasNextPage()){
                pageNum++;
                loadCoupons(couponStatus);
            }
        });
        // The layout id must be set before the list asks for view holders, because
        // onCreateViewHolder inflates layoutId.
        adapter = new CouponAdapter(context);
        adapter.setLayoutId(R.layout.item_coupon);
        mrList.setAdapter(adapter);
        loadCoupons(couponStatus);
    }

    /**
     * The tab whose id matches the clicked id gets 16sp text, the darker color and a visible
     * background. The other two get 14sp, the lighter color and a hidden background.
     */
    private void selectTab(String status, int id) {
        tvUnused.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTabTextSize(tvUnused.getId(), id));
        tvUsed.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTabTextSize(tvUsed.getId(), id));
        tvExpired.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTabTextSize(tvExpired.getId(), id));

        tvUnused.setTextColor(getTabColorOrVisibility(tvUnused.getId(), id, 0));
        tvUsed.setTextColor(getTabColorOrVisibility(tvUsed.getId(), id, 0));
        tvExpired.setTextColor(getTabColorOrVisibility(tvExpired.getId(), id, 0));

        ivUnusedBg.setVisibility(getTabColorOrVisibility(tvUnused.getId(), id, 1));
        ivUsedBg.setVisibility(getTabColorOrVisibility(tvUsed.getId(), id, 1));
        ivExpiredBg.setVisibility(getTabColorOrVisibility(tvExpired.getId(), id, 1));

        // A new tab starts at its first page.
        pageNum = 1;
        loadCoupons(status);
    }

    private float getTabTextSize(int tabId, int id) {
        if (id == tabId) {
            return 16;
        } else {
            return 14;
        }
    }

    // flag 1 returns a visibility value, otherwise a text color
    private int getTabColorOrVisibility(int tabId, int id, int flag) {
        // Hidden tab backgrounds are INVISIBLE rather than GONE, so they keep their layout space.
        if (flag == 1) {
            return id == tabId ? View.VISIBLE : View.INVISIBLE;
        } else {
            return id == tabId ? getResources().getColor(R.color.color_3B485A) : getResources().getColor(R.color.color_767D87);
        }
    }

    /**
     * The status is stored before the request so that later refreshes and scrolls reuse it. The
     * current pageNum is sent as it is, so callers must set it first.
     */
    private void loadCoupons(String status) {
        couponStatus = status;
        presenter.searchCoupons(status, pageNum, pageSize,"APP");
    }

    @Override
    public void showCouponPage(PageInfoOfSearchUserCouponInfoResponseDto pageInfo) {
        // When the total is positive, a first page replaces the adapter's list and a later page is
        // appended: for example, 10 rows plus a second page of 10 gives 20. When the total is
        // zero, the returned list replaces the old one. The empty view and the refresh spinner are
        // then updated from the resulting item count.
        this.pageInfo = pageInfo;
        if (pageInfo.getTotal() > 0) {
            if(pageInfo.isFirstPage()){
                adapter.setCoupons(pageInfo.getList());
            }else{
                adapter.appendCoupons(pageInfo.getList());
            }
        } else {
            adapter.setCoupons(pageInfo.getList());
        }
        mrList.setNoVisibility(adapter.getItemCount() == 0);
        mrList.setRefreshing(false);
    }

    @Override
    public void showAddCouponResult(CommonResultDto commonResultDto) {
        // Code 0 means the exchange succeeded, and the current tab is reloaded from its first page
        // to show the new coupon. Any other code shows the server message.
        if (commonResultDto.getCode() == 0) {
            ToastHelper.showShortToast("兑换成功");
            pageNum = 1;
            loadCoupons(couponStatus);
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }
}
