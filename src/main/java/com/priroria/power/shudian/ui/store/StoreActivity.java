/*
 * Paged list of stores around a location. It reads the search centre and the user's position from
 * the intent and asks the presenter for page 1. The presenter hands each page back through
 * showStorePage. Scrolling requests the next page only when the last response reported one, and
 * pull-to-refresh starts again at page 1. pageInfo (the last response) and pageNum (the last
 * requested page) are shared between the listeners and showStorePage. Tapping a store opens its
 * detail screen.
 */
package com.priroria.power.shudian.ui.store;

import android.content.Intent;

import butterknife.BindView;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.StoreListContract;
import com.priroria.power.shudian.presenter.StorePagePresenter;
import com.priroria.power.shudian.model.http.response.user.store.PageInfoOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.ui.store.adapter.StoreListAdapter;

public class StoreActivity extends BaseActivity<StorePagePresenter> implements StoreListContract.View {

    StoreListAdapter adapter;

    /**
     * Last page received; the scroll listener reads its hasNextPage flag to decide whether to load
     * more.
     */
    PageInfoOfQueryStoreDetailsByIdResponseDto pageInfo;

    /**
     * Search centre taken from the "Lat"/"Lng" extras; it defaults to 0 when an extra is absent.
     */
    private double lat;
    private double lng;
    /**
     * The user's own position from the "userLat"/"userLng" extras; it is passed to the search and,
     * on a tap, to the detail screen.
     */
    private double userLat;
    private double userLng;

    /**
     * Page last requested: it rises by one per scroll load and goes back to 1 on refresh.
     */
    private int pageNum = 1;

    private int pageSize = 5;

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    @BindView(R.id.ml_store)
    MenuRecyclerLayout mrStore;

    /**
     * 展示站点列表
     */
    @Override
    public void showStorePage(PageInfoOfQueryStoreDetailsByIdResponseDto data) {
        this.pageInfo = data;

        //绑定数据
        if (data.getTotal() > 0) {
            // A first page replaces the adapter contents and later pages append. Example: after a
            // refresh sets pageNum to 1, the response is the first page, so the old rows are
            // dropped rather than duplicated.
            if (data.isFirstPage()) {
                adapter.setStores(data.getList());
            } else {
                adapter.addStores(data.getList());
            }
        } else {
            // With a total of 0 the adapter is replaced by the returned list, so a search that
            // finds nothing clears any earlier rows.
            adapter.setStores(data.getList());
        }
        // The empty-state view follows the adapter's item count after the update, and the refresh
        // spinner is stopped for every response.
        mrStore.setNoVisibility(adapter.getItemCount() == 0);
        mrStore.setRefreshing(false);
    }

    @Override
    protected void initViews() {

        lat = getIntent().getDoubleExtra("Lat", 0);
        lng = getIntent().getDoubleExtra("Lng", 0);
        //用户当前位置
        userLat = getIntent().getDoubleExtra("userLat", 0);
        userLng = getIntent().getDoubleExtra("userLng", 0);

        toolbar.setNavigationOnClickListener(v -> finish());

        //首页请求站点列表
        presenter.searchStoreList(lat, lng, userLat, userLng, Integer.parseInt(AppConfig.mapTypeCode), pageNum, pageSize, 2);
        //分页请求
        mrStore.addOnScrollListener(() -> {
            // pageNum is increased only when the previous response said more pages exist, so a
            // scroll at the end sends no request.
            if (pageInfo.isHasNextPage()) {
                pageNum = pageNum + 1;
                presenter.searchStoreList(lat, lng, userLat, userLng, Integer.parseInt(AppConfig.mapTypeCode), pageNum, pageSize, 2);
            }
        });

        //下拉刷新
        mrStore.setOnRefreshListener(() -> {
            // Resetting to page 1 makes the reply a first page, which showStorePage uses to
            // replace the list instead of appending.
            pageNum = 1;
            presenter.searchStoreList(lat, lng, userLat, userLng, Integer.parseInt(AppConfig.mapTypeCode), pageNum, pageSize, 2);
        });

        //站点列表适配器
        adapter = new StoreListAdapter(context);
        adapter.setLayoutId(R.layout.item_store);
        adapter.setItemClickListener((index, data) -> {
            // The adapter hands back an untyped item, which is cast to the store DTO to read its
            // id.
            PageInfoOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto store = (PageInfoOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto) data;

            // The detail screen receives the user's coordinates under "Lat"/"Lng", not the search
            // centre.
            startActivity(new Intent(context, StoreDetailActivity.class).putExtra("storeId", store.getId()).putExtra("Lat", userLat).putExtra("Lng", userLng));
        });
        mrStore.setAdapter(adapter);

    }

    @Override
    protected void injectComponent() {

        getActivityComponent().injectStoreActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paging fields are set back to their starting values of page 1 and size 5.
        pageNum = 1;
        pageSize = 5;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }
}
