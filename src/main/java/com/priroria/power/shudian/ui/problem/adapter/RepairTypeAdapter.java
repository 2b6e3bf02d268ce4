/*
 * Builds each grid cell in code as a single-line, centered TextView, and colors the cell whose
 * position equals selectedIndex. setTypes and setSelectedIndex both call notifyDataSetChanged, so
 * the grid redraws after either change.
 */
package com.priroria.power.shudian.ui.problem.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priroria.power.shudian.model.http.response.problem.RepairTypeResponseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障类型列表(GridView)。One cell per repair type showing its name; the cell at selectedIndex is
 * highlighted. getItem returns the RepairTypeResponseDto, so the grid's item click can read its id.
 */
public class RepairTypeAdapter extends BaseAdapter {
    private Context context;
    private List<RepairTypeResponseDto> types = new ArrayList<>();
    /**
     * -1 matches no cell, so nothing is highlighted until a type is tapped.
     */
    private int selectedIndex = -1;

    public RepairTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Any int is accepted, and a value outside the list's range highlights nothing. Each call
     * redraws every cell.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public void setTypes(List<RepairTypeResponseDto> types) {
        // A null list becomes empty, so getCount returns 0 and the grid shows no cells. A non-null
        // list is stored as passed, not copied.
        this.types = types == null ? new ArrayList<>() : types;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public RepairTypeResponseDto getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvType;
        // A recycled view is reused only if it is a TextView, as every view returned here is.
        // Styling is applied once at creation, while text and colors are set on every call,
        // because a recycled cell may have been the selected one.
        if (convertView instanceof TextView) {
            tvType = (TextView) convertView;
        } else {
            // 8 dp converted to pixels for the current display density, applied on all four sides.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            tvType = new TextView(context);
            tvType.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvType.setGravity(Gravity.CENTER);
            tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvType.setPadding(padding, padding, padding, padding);
            tvType.setSingleLine(true);
        }
        tvType.setText(getItem(position).getName());
        // The selected cell gets white text on the highlight color. Every other cell gets the
        // normal text and background colors.
        if (position == selectedIndex) {
            tvType.setTextColor(Color.WHITE);
            tvType.setBackgroundColor(Color.parseColor("#0C7FDE"));
        } else {
            tvType.setTextColor(Color.parseColor("#3B485A"));
            tvType.setBackgroundColor(Color.parseColor("#F6F7FB"));
        }
        return tvType;
    }
}
