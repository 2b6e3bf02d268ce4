/*
 * Renders transaction records in a RecyclerView, using one row inflated from layoutId per record.
 * setData replaces the list and appendData extends it, and each then calls notifyDataSetChanged.
 * onBindViewHolder fills in order number, time and status. It then picks a payment icon from the
 * pay model, and by transaction type it replaces the status with a label, colours it and builds a
 * signed amount. setLayoutId must run before the first row is created, because onCreateViewHolder
 * inflates that id.
 */
package com.priroria.power.shudian.ui.wallet.transaction.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.user.wallet.PageUtilsOfListOfOrderTransactionDetailResponseDto;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailAdapter extends RecyclerView.Adapter<TransactionDetailAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount works before data arrives. setData swaps in the caller's list,
     * which appendData then adds to.
     */
    List<PageUtilsOfListOfOrderTransactionDetailResponseDto.OrderTransactionDetailResponseDto> data=new ArrayList<>();
    private Context context;
    public TransactionDetailAdapter(Context context) {
        this.context=context;
    }
    /**
     * Stays 0 until setLayoutId is called.
     */
    private int layoutId;

    public void appendData(List<PageUtilsOfListOfOrderTransactionDetailResponseDto.OrderTransactionDetailResponseDto> datas) {
        // Recreates the list if setData left it null, so the append has a target.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(datas);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row's views are looked up again on every bind instead of being kept in the holder.
        TextView tvItemOrderNumberValue = holder.itemView.findViewById(R.id.tv_item_order_number_value);
        TextView itemOrderTime = holder.itemView.findViewById(R.id.item_order_time);
        TextView itemOrderState = holder.itemView.findViewById(R.id.item_order_state);
        TextView itemOrderAmount = holder.itemView.findViewById(R.id.item_order_amount);
        ImageView ivItemPaymentImage = holder.itemView.findViewById(R.id.iv_item_payment_image);
        TextView tvItemPaymentType = holder.itemView.findViewById(R.id.tv_item_payment_type);
        tvItemOrderNumberValue.setText(data.get(position).getOrderSn());
        itemOrderTime.setText(data.get(position).getCompleteTime());
        // The raw status shows only for types the switch below does not recognise; known types
        // overwrite it.
        itemOrderState.setText(data.get(position).getStatus());

        // Only BALANCE sets a payment label, so the label is cleared first to keep it empty for
        // every other mode.
        tvItemPaymentType.setText("");
        // Switching on a String throws NullPointerException when getPayModel returns null. Modes
        // that are not listed leave the icon unchanged.
        switch (data.get(position).getPayModel()){
            case "BALANCE":
                ivItemPaymentImage.setImageResource(R.drawable.ic_pay_amount);
                tvItemPaymentType.setText(context.getString(R.string.wallet_balance));
                break;
            case "APPLE_PAY":
                ivItemPaymentImage.setImageResource(R.drawable.ic_apple_pay);
                break;
            case "WXPAY_APP":
                ivItemPaymentImage.setImageResource(R.drawable.ic_wechat_pay);
                break;
            case "ALIPAY_APP":
                ivItemPaymentImage.setImageResource(R.drawable.ic_alipay_pay);
                break;
            case "VISA":
                ivItemPaymentImage.setImageResource(R.drawable.ic_visa_pay);
                break;
            case "MASTERCARD":
                // Resource id 0 clears the icon; IPAY88 does the same.
                ivItemPaymentImage.setImageResource(0);
                break;
            case "IPAY88":
                ivItemPaymentImage.setImageResource(0);
                break;
            case "LINE_PAY":
                ivItemPaymentImage.setImageResource(R.drawable.ic_line_pay);
                break;
            default:
                break;
        }
        // The type chooses the label, the colour and the sign string. Like the switch above, a
        // null type throws NullPointerException.
        switch (data.get(position).getType()){
            case "ORDER_CONSUME":
                itemOrderState.setText(context.getString(R.string.transaction_consume));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_FF454A));
                // The amount text is the sign string, then doubleValue() as text, then
                // company_describe. For example, 12.5 gives minus + "12.5" + suffix, and 20 gives
                // "20.0".
                itemOrderAmount.setText(context.getString(R.string.minus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            case "ORDER_REFUND":
                itemOrderState.setText(context.getString(R.string.transaction_refund));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_00AE6D));
                itemOrderAmount.setText(context.getString(R.string.plus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            case "RECHARGE":
                itemOrderState.setText(context.getString(R.string.transaction_recharge));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_00AE6D));
                itemOrderAmount.setText(context.getString(R.string.plus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            case "PREPAYMENT":
                itemOrderState.setText(context.getString(R.string.transaction_prepayment));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_FF454A));
                itemOrderAmount.setText(context.getString(R.string.plus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            case "PREPAYMENT_REFUND":
                itemOrderState.setText(context.getString(R.string.transaction_prepayment_refund));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_FF454A));
                itemOrderAmount.setText(context.getString(R.string.minus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            case "DEPOSIT":
                itemOrderState.setText(context.getString(R.string.transaction_deposit));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_00AE6D));
                itemOrderAmount.setText(context.getString(R.string.plus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            case "DEPOSIT_REFUND":
                itemOrderState.setText(context.getString(R.string.transaction_deposit_refund));
                itemOrderState.setTextColor(context.getResources().getColor(R.color.color_FF454A));
                itemOrderAmount.setText(context.getString(R.string.minus)+data.get(position).getPayAmount().doubleValue()+context.getString(R.string.company_describe));
                break;
            default:
                break;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ViewHolder(v);
    }
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setData(List<PageUtilsOfListOfOrderTransactionDetailResponseDto.OrderTransactionDetailResponseDto> data){
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores viewType and always inflates layoutId.
        return position;
     }
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView; onBindViewHolder reads this field.
         */
        View itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
        }

    }
}
