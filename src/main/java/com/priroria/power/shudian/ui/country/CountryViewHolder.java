/*
 * Holds the flag, name and dialing-code views of one country row. They are found by id once here,
 * so binding a reused row only sets their content.
 */
package com.priroria.power.shudian.ui.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.power.shudian.R;

class CountryViewHolder extends RecyclerView.ViewHolder {
    ImageView flagView;
    TextView nameView;
    TextView codeView;

    CountryViewHolder(View view) {
        super(view);
        flagView = (ImageView) view.findViewById(R.id.iv_flag);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        codeView = (TextView) view.findViewById(R.id.tv_code);
    }
}
