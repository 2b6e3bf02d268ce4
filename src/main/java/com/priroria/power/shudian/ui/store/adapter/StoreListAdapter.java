/*
 * Shows a list of store records in a RecyclerView, one row per record, inflating each row from a
 * layout id the caller supplies. Callers fill the list with setStores, which replaces it, or
 * addStores, which appends to it, and both redraw every row. onBindViewHolder finds each row's
 * child views by id and fills the image, name, hours, address, distance and status labels from the
 * record at that position. It then connects the row's view tagged "item" to the optional click
 * listener.
 */
package com.priroria.power.shudian.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.helper.DateUtils;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.user.store.PageInfoOfQueryStoreDetailsByIdResponseDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    /**
     * getItemCount reads this list's size directly, and setStores may put the caller's own list
     * object here.
     */
    List<PageInfoOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto> stores = new ArrayList<>();

    private StoreListAdapter.OnItemClickListener itemClickListener;

    private Context context;

    /**
     * Zero until setLayoutId is called, so it must be set before the RecyclerView first asks for
     * holders.
     */
    private int layoutId;

    public StoreListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, and makes a new list first if setStores left the field null.
     * It then redraws all rows, not only the new ones.
     */
    public void addStores(List<PageInfoOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto> stores) {
        if (this.stores == null) {
            this.stores = new ArrayList<>();
        }
        this.stores.addAll(stores);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StoreListAdapter.StoreViewHolder holder, final int position) {
        // Child views are looked up on every bind because the holder keeps only its root view.
        ImageView ivAvatar = holder.root.findViewById(R.id.iv_store_avatar);
        TextView tvName = holder.root.findViewById(R.id.tv_store_name);
        TextView tvTime = holder.root.findViewById(R.id.tv_store_time);
        TextView tvAddress = holder.root.findViewById(R.id.tv_store_address);
        TextView tvDistance = holder.root.findViewById(R.id.tv_store_distance);
        TextView tvBorrow = holder.root.findViewById(R.id.tv_store_cabinet_value_borrow);
        TextView tvReturn = holder.root.findViewById(R.id.tv_store_cabinet_value_return);
        TextView tvLine = holder.root.findViewById(R.id.tv_store_line_value);
        // 根据url 设置图片
        GlideHelper.withContext(context)
                .load(stores.get(position).getUrl())
                .placeholder(R.drawable.ic_store_default)
                .error(R.drawable.ic_store_default)
                .into(ivAvatar);
        tvName.setText(stores.get(position).getStoreName());
        // Both times are trimmed and then formatted as one range with the HH:mm pattern, so the
        // record must carry non-null begin and end strings.
        tvTime.setText(DateUtils.formatTimeRange(stores.get(position).getBeginTime().trim(),
                stores.get(position).getEndTime().trim(), "HH:mm"));
        tvAddress.setText(stores.get(position).getAddress());
        // The distance is divided by 1000 and rounded half-up to two decimals before the kilometer
        // suffix is added. For example, 1235 becomes 1.235 and then 1.24.
        tvDistance.setText(BigDecimal.valueOf((stores.get(position).getUserDistance().doubleValue()) / 1000).
                setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + context.getString(R.string.kilometer));
        // Usability sets both the label text and its colour: blue when usable, grey otherwise.
        tvLine.setText(stores.get(position).isUsableOrNot() ? context.getString(R.string.store_line_true) :
                context.getString(R.string.store_line_false));
        tvLine.setTextColor(stores.get(position).isUsableOrNot() ? context.getResources().getColor(R.color.color_0C7FDE) :
                context.getResources().getColor(R.color.color_767D87));
        tvBorrow.setText(stores.get(position).isCanBorrow() ? context.getString(R.string.store_cabinet_canBorrow_true) :
                context.getString(R.string.store_cabinet_canBorrow_false));
        tvReturn.setText(stores.get(position).isCanReturned() ? context.getString(R.string.store_cabinet_canReturned_true) :
                context.getString(R.string.store_cabinet_canReturned_false));
        // This overrides the two labels set just above. When neither borrowing nor returning is
        // possible, the return label is hidden and the borrow label shows one grey marker.
        // Otherwise both labels show in blue, as a row bound earlier may have changed them.
        if (!stores.get(position).isCanBorrow() && !stores.get(position).isCanReturned()) {
            tvReturn.setVisibility(View.GONE);
            tvBorrow.setText(context.getString(R.string.dialog_mark_false));
            tvBorrow.setTextColor(context.getResources().getColor(R.color.color_767D87));
        } else {
            tvReturn.setVisibility(View.VISIBLE);
            tvBorrow.setTextColor(context.getResources().getColor(R.color.color_0C7FDE));
        }
        // The click target is the view tagged "item" inside the row. itemClickListener is read at
        // click time, so a listener set after binding still fires. It receives the bound position
        // and that record.
        holder.root.findViewWithTag("item").setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, stores.get(position));
            }
        });
    }

    @NonNull
    @Override
    public StoreListAdapter.StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same stored layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new StoreListAdapter.StoreViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws all rows.
     */
    public void setStores(List<PageInfoOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    public void setItemClickListener(StoreListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        View root;

        public StoreViewHolder(View root) {
            super(root);
            this.root = root;
        }
    }

    /**
     * Each position reports its own view type, so the RecyclerView pools holders per position and
     * creates a holder for each distinct position it shows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The record is passed as Object, so a receiver that needs its fields must cast it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }
}
