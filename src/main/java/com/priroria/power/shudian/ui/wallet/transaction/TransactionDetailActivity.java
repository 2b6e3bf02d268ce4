/*
 * Shows the wallet's transaction history as a paged list with pull-to-refresh and load-more on
 * scroll. initViews builds the adapter and asks the presenter for page 1. The presenter answers
 * through showTransactionPage, which either replaces or appends the adapter's rows. pageNum is
 * shared state: scrolling raises it, a refresh resets it to 1, and page keeps the last response so
 * the scroll listener can compare against its page total.
 */
package com.priroria.power.shudian.ui.wallet.transaction;

import butterknife.BindView;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.TransactionListContract;
import com.priroria.power.shudian.presenter.TransactionPresenter;
import com.priroria.power.shudian.model.http.response.user.wallet.PageUtilsOfListOfOrderTransactionDetailResponseDto;
import com.priroria.power.shudian.ui.wallet.transaction.adapter.TransactionDetailAdapter;

public class TransactionDetailActivity extends BaseActivity<TransactionPresenter> implements TransactionListContract.View {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.mr_transaction)
    MenuRecyclerLayout mrTransaction;
    TransactionDetailAdapter adapter;
    int pageNum=1;
    int pageSize=10;
    /**
     * Stays null until the first response arrives; the scroll listener reads it.
     */
    PageUtilsOfListOfOrderTransactionDetailResponseDto page;

    private void loadTransactions() {
        presenter.loadTransactionPage(pageNum, pageSize);
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectTransactionDetailActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    public void showTransactionPage(PageUtilsOfListOfOrderTransactionDetailResponseDto page) {
        this.page = page;
        // The choice uses the page number the response reports, not pageNum. A page-1 response,
        // from the first load or a refresh, replaces the list. For example, page 2 of 3 is added
        // after the first ten rows.
        if (page.getCurrPage() == 1) {
            adapter.setData(page.getList());
        } else {
            adapter.appendData(page.getList());
        }
        // Shows the empty state only when no rows remain after the merge.
        mrTransaction.setNoVisibility(adapter.getItemCount() == 0);
        mrTransaction.setRefreshing(false);
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> this.finish());
        mrTransaction.addOnScrollListener(() -> {
            // Asks for another page only while the last response reports more pages. With
            // totalPage 3, loading stops once pageNum reaches 3. Nothing is asked before the first
            // page has arrived.
            if (page != null && page.getTotalPage() > pageNum) {
                pageNum++;
                loadTransactions();
            }
        });
        mrTransaction.setOnRefreshListener(() -> {
            // Restarting from page 1 makes the answer replace the list instead of extending it.
            pageNum = 1;
            loadTransactions();
        });
        // The adapter and its layout are set up before the first request, because
        // showTransactionPage calls the adapter and onCreateViewHolder inflates layoutId.
        adapter = new TransactionDetailAdapter(context);
        adapter.setLayoutId(R.layout.item_transaction);
        mrTransaction.setAdapter(adapter);
        loadTransactions();
    }
}
