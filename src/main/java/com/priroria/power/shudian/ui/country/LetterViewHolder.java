/*
 * Wraps a header row whose root view is itself the TextView; any other root type makes the
 * constructor's cast throw.
 */
package com.priroria.power.shudian.ui.country;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LetterViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public LetterViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView;
    }
}
