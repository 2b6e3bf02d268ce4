/*
 * Shows a list of strings in an AdapterView, inflating item_recharge for each row and giving only
 * the row at selectedPosition the enabled background. setItems and setSelectedPosition each store
 * their value and then call notifyDataSetChanged so that every row is redrawn.
 */
package com.priroria.power.shudian.ui.wallet.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroria.power.shudian.R;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * -1 means no row is highlighted, because getView positions start at 0.
     */
    int selectedPosition=-1;
    public RechargeAdapter(Context context) {
        this.context = context;
    }
    public void setSelectedPosition(int position){
        selectedPosition=position;
        notifyDataSetChanged();
    }
    public void setItems(List<String> items){
        this.items=items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
       // A null list counts as zero rows, so getView is not reached before setItems has been
       // called.
       return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view is ignored, so unselected
        // rows always start from the layout's own background.
        View v = LayoutInflater.from(context).inflate(R.layout.item_recharge, viewGroup, false);
        TextView tvRecharge =  v.findViewById(R.id.tv_recharge);
        LinearLayout llRecharge = v.findViewById(R.id.ll_recharge);
        if(position==selectedPosition) {
            llRecharge.setBackground(context.getResources().getDrawable(R.drawable.bg_recharge_item_enable));
        }
        tvRecharge.setText(items.get(position));
        return v;
    }
}
