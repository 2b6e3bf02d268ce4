/*
 * Shows payment-method rows in a RecyclerView and tracks the chosen row in two ways: by index in
 * selectedIndex, and by each PayItem's own selected flag, which picks the check icon. Tapping a
 * row moves the selection, calls the listener given to create, and redraws every row. setItems
 * fills the list and can preselect a row; clearSelection and getSelectedDto reset or read the
 * current choice. The adapter keeps the list it is given and changes that list in place.
 */
package com.priroria.power.shudian.ui.wallet.fragments.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.PayViewHolder> {
    /**
     * -1 means no row is selected; every read of items at this index checks the range first.
     */
    private int selectedIndex = -1;
    PayFragment.OnPayListener listener;
    List<PayItem> items;

    /**
     * The constructor is private, so this is the only way to build the adapter. The listener runs
     * on each tap that changes the selection and is never checked for null.
     */
    public static PayAdapter create(List<PayItem> items, PayFragment.OnPayListener listener) {
        PayAdapter adapter = new PayAdapter(items);
        adapter.listener = listener;
        return adapter;
    }

    /**
     * Returns early when nothing is selected, so no redraw happens; otherwise it clears the flag
     * on every item, not just the selected one.
     */
    public void clearSelection() {
        if (selectedIndex < 0) {
            return;
        }
        for (PayItem item : items) {
            item.setSelected(false);
        }
        selectedIndex = -1;
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * Returns null when nothing is selected or when the index is past the end of a list that has
     * shrunk.
     */
    public CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto getSelectedDto() {
        if (selectedIndex < 0 || selectedIndex > items.size() - 1) {
            return null;
        }
        return items.get(selectedIndex).getModel();
    }

    private PayAdapter(List<PayItem> dtoList) {
        items = dtoList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PayViewHolder holder, int position) {
        PayItem item = items.get(position);
        // The balance row shows the user's amount from Preferences in parentheses after its name.
        if (item.getPayModel().equals(PayType.AMOUNT.code)) {
            holder.name.setText(item.getDisplayName() + " (" + Preferences.getUserAmount() + ")");
        } else {
            holder.name.setText(item.getDisplayName());
        }
        holder.icon.setImageResource(item.getIconRes());
        if (item.isSelected()) {
            holder.check.setImageResource(R.mipmap.ic_pay_checked);
        } else {
            holder.check.setImageResource(R.mipmap.ic_pay_default);
        }
        // The listener captures the position this row was bound at. Tapping the row that is
        // already selected does nothing, and the previous row's flag is cleared only while its
        // index is still in range.
        holder.itemView.setOnClickListener(v -> {
            if (selectedIndex == position) {
                return;
            }
            if (selectedIndex >= 0 && selectedIndex <= items.size() - 1) {
                items.get(selectedIndex).setSelected(false);
            }
            selectedIndex = position;
            items.get(position).setSelected(true);
            // Passes "" as the type. PayFragment's listener supplies its own payModelType.
            listener.onPaySelected(items.get(selectedIndex).getModel(), "");
            // A full refresh, because both the old row and the new row change their check icon.
            notifyDataSetChanged();
        });
        // The last row hides its divider line; every other row shows it, because a recycled holder
        // may have hidden it before.
        if (position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so layout params are set by hand to fill the list's
        // width.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pay_adapter_item, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PayViewHolder(rootView);
    }

    void replaceItems(List<PayItem> newData) {
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();
    }

    public void setItems(List<PayItem> newData, int selectedIndex) {
        // An index out of range, including -1, leaves no row selected. Selected flags already on
        // newData stay as they are.
        this.selectedIndex = -1;
        if (selectedIndex >= 0 && selectedIndex <= newData.size() - 1) {
            this.selectedIndex = selectedIndex;
            newData.get(this.selectedIndex).setSelected(true);
        }
        replaceItems(newData);
    }

    public class PayViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon, check;
        View line;

        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.pay_icon);
            name = itemView.findViewById(R.id.pay_name);
            check = itemView.findViewById(R.id.pay_check);
            line = itemView.findViewById(R.id.pay_line);
        }
    }
}
