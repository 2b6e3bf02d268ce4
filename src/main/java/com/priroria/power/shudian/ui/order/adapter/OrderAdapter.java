/*
 * Shows a list of user order records in a RecyclerView and binds each row by reflection. Every
 * declared field of an order object is written into the row's TextView whose tag equals the field
 * name, and the status, deviceType and amount fields are then rewritten as localized text and
 * styling. The row layout comes from setLayoutId and must be set before rows are created. That
 * layout must contain a view tagged "item", which gets the click and long-click handlers. setItems
 * replaces the list and addItems extends it, and both redraw the whole list.
 */
package com.priroria.power.shudian.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.order.PageInfoOfSearchUserOrderInfoResponseDto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives. setItems replaces this reference
     * with the caller's list, so a later addItems appends into that same list.
     */
    List<PageInfoOfSearchUserOrderInfoResponseDto.SearchUserOrderInfoResponseDto> items = new ArrayList<>();
    /**
     * Stays 0 until setLayoutId is called, and onCreateViewHolder inflates whatever value it
     * holds.
     */
    int layoutId;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // Each non-null field of the item is shown in the TextView tagged with the field's name
        try {
            // Only fields declared by the item's own class are covered, so inherited fields get no
            // TextView. A field with no matching tag in the row is skipped.
            Field[] fields = items.get(position).getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                String name = fields[i].getName();
                TextView tv = holder.rootView.findViewWithTag(name);
                if (tv != null) {
                    // Needed so private fields can be read.
                    fields[i].setAccessible(true);
                    Object value = fields[i].get(items.get(position));
                    // A null field clears the TextView, so a rebound row keeps no earlier order's value.
                    if (value != null) {
                        String content = fields[i].get(items.get(position)).toString();
                        tv.setText(content);
                        applyFieldStyle(name, content, tv);
                    } else {
                        tv.setText("");
                    }
                }
            }

        } catch (Exception e) {
            // A failure on one field ends the loop there, so the fields after it stay unbound. The
            // click handlers below are still attached.
            e.printStackTrace();
        }

        // The row must contain a view tagged "item", or this call throws outside the try. The
        // lambda keeps the position it was bound with.
        holder.rootView.findViewWithTag("item").setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position, items.get(position));
            }
        });
        holder.rootView.findViewWithTag("item").setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(position, items.get(position));
            }
            // A handled long press is consumed, so the click does not also fire on release.
            return longClickListener != null;
        });

    }

    /**
     * Turns raw field text into display form. Field names not listed here keep the plain toString
     * text already set.
     */
    private void applyFieldStyle(String name, String content, TextView tv) {
        // Each known status code is swapped for a string resource and a colour. An unknown code
        // such as "NEW" stays as raw text.
        switch (name) {
            case "status":
                if (content.equals("USING")) {
                    tv.setText(context.getString(R.string.order_use));
                    tv.setTextColor(context.getResources().getColor(R.color.color_00AE6D));
                }
                if (content.equals("PENDING")) {
                    tv.setText(context.getString(R.string.order_paid));
                    tv.setTextColor(context.getResources().getColor(R.color.color_FF454A));
                }
                if (content.equals("WAITING")) {
                    tv.setText(context.getString(R.string.order_deduction));
                    tv.setTextColor(context.getResources().getColor(R.color.color_FF454A));
                }
                if (content.equals("FINISH")) {
                    tv.setText(context.getString(R.string.order_complete));
                    tv.setTextColor(context.getResources().getColor(R.color.color_0C7FDE));
                }
                if (content.equals("CLOSED")) {
                    tv.setText(context.getString(R.string.order_close));
                    tv.setTextColor(context.getResources().getColor(R.color.color_0C7FDE));
                }
                if (content.equals("REFUND")) {
                    tv.setText(context.getString(R.string.order_refund));
                    tv.setTextColor(context.getResources().getColor(R.color.color_00AE6D));
                }
                if (content.equals("REFUND_AUDIT")) {
                    tv.setText(context.getString(R.string.order_refund_audit));
                    tv.setTextColor(context.getResources().getColor(R.color.color_00AE6D));
                }
                break;

            case "deviceType":
                // "0" selects the first text, background and colour, and any other value, such as
                // "1", selects the second set.
                tv.setText(content.equals("0") ? context.getString(R.string.order_title_charge) : context.getString(R.string.order_title_line));
                tv.setBackground(content.equals("0") ? context.getResources().getDrawable(R.drawable.bg_order_title_white) : context.getResources().getDrawable(R.drawable.bg_order_title_crimson));
                tv.setTextColor(content.equals("0") ? context.getResources().getColor(R.color.color_0C7FDE) : context.getResources().getColor(R.color.color_F4551F));
                break;

            case "amount":
                // The company string is put in front of the raw value, so "12.5" shows as that
                // prefix followed by 12.5.
                tv.setText(context.getString(R.string.company) + content);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position,
        // and onCreateViewHolder runs once for each new position.
        return position;
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent passed in.
        return new OrderViewHolder(View.inflate(context, layoutId, null));
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public void setLayoutId(int id) {
        this.layoutId = id;
    }

    public void setItems(List<PageInfoOfSearchUserOrderInfoResponseDto.SearchUserOrderInfoResponseDto> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void addItems(List<PageInfoOfSearchUserOrderInfoResponseDto.SearchUserOrderInfoResponseDto> data) {
        // Covers the case where setItems stored null.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(data);
        // Redraws every row, not just the appended range.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * item is the bound order object, passed as Object.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, Object item);
    }
}
