/*
 * A swipe-to-refresh vertical list with an empty-state panel, configured from XML: the constructor
 * reads the text, image and spinner colour attributes, inflates the layout, looks up its views and
 * then applies those values. Callers then supply an adapter, a refresh listener and an end-of-list
 * listener. A scroll listener attached during inflation records the last visible position while
 * scrolling and, when scrolling stops at the final item, calls the end-of-list listener.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priroria.commons.R;

public class MenuRecyclerLayout extends RelativeLayout {

    private RelativeLayout rlBg;
    private SwipeRefreshLayout slSwipe;
    private RecyclerView rvRecycler;
    private RelativeLayout rlNoOrder;
    private ImageView ivNoOrder;
    private TextView tvTitle;
    private LayoutInflater inflater;
    /**
     * Overwritten in the constructor by the text attribute, which is null when the attribute is
     * absent.
     */
    private String text = "";
    private Context context;
    private Drawable drawable;
    private int mSwipeColor;

    /**
     * The only constructor takes an AttributeSet, matching inflation from XML.
     */
    public MenuRecyclerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MenuRecyclerLayout);
        text = ta.getString(R.styleable.MenuRecyclerLayout_text);
        drawable = ta.getDrawable(R.styleable.MenuRecyclerLayout_image);
        mSwipeColor = ta.getColor(R.styleable.MenuRecyclerLayout_swipeColor, Color.parseColor("#0C7FDE"));

        ta.recycle();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // init must run before initData, which uses the views that init looks up.
        init(context);
        initData();
    }

    private DividerItemDecoration getItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_item_line));
        return itemDecoration;
    }

    private void initData() {
        slSwipe.setColorSchemeColors(mSwipeColor);

        tvTitle.setText(text);
        if(drawable != null){
            ivNoOrder.setBackgroundDrawable(drawable);
        }
    }

    private void init(Context context) {
        View view = inflater.inflate(R.layout.common_recyclerview_layout, this, true);
        slSwipe = view.findViewById(R.id.sl_swipe);
        rvRecycler = view.findViewById(R.id.rv_recycler);
        rlBg = view.findViewById(R.id.rl_bg);
        rlNoOrder = view.findViewById(R.id.rl_no_order);
        ivNoOrder = view.findViewById(R.id.iv_no_order);
        tvTitle = view.findViewById(R.id.tv_title);

        setOnScrollListener();
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one, and null turns notifications
     * off.
     */
    public void addOnScrollListener(OnScrollToEndListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The layout manager must stay a LinearLayoutManager, because the scroll listener casts to
        // it.
        rvRecycler.setLayoutManager(new LinearLayoutManager(context));
        rvRecycler.setAdapter(adapter);
    }

    public void setBgColor(int color) {
        rvRecycler.setBackgroundColor(color);
    }

    /**
     * True shows the empty-state panel on a white background; false hides it and switches to the
     * other background colour.
     */
    public void setNoVisibility(boolean visibility) {
        rlNoOrder.setVisibility(visibility ? View.VISIBLE : View.GONE);
        rlBg.setBackgroundColor(Color.parseColor(visibility ? "#FFFFFF" : "#F6F7FB"));
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        slSwipe.setOnRefreshListener(onRefreshListener);
    }

    public void setRefreshing(boolean refreshing) {
        slSwipe.setRefreshing(refreshing);
    }

    private OnScrollToEndListener listener;

    public interface OnScrollToEndListener {
        void onScrolledToEnd();
    }

    public void setOnScrollListener() {
        rvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0 and is refreshed on every scroll, so it holds the position seen in the
            // latest scroll event.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // scrolling stopped with the last item visible
                if (newState == 0 && lastVisibleItem + 1 == rvRecycler.getAdapter().getItemCount()) {
                    if (listener != null) {
                        listener.onScrolledToEnd();
                    }
                }
            }
        });
    }

}
