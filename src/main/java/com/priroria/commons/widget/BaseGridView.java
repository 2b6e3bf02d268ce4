/*
 * A GridView that measures itself tall enough to lay out all its rows, ignoring the height limit
 * its parent passes in.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class BaseGridView extends GridView {
    public BaseGridView(Context context) {
        super(context);
    }

    public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest possible height so every row is shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Shifted right by two because a MeasureSpec stores its mode in the top two bits, leaving
        // thirty for the size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
