/*
 * A Toolbar that inflates its own layout and shows its title in that layout's TextView rather than
 * the Toolbar's built-in title. The title text and colour come from XML attributes at
 * construction, and the overridden title setters forward to the same TextView.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.priroria.commons.R;

public class CommonToolbar extends Toolbar {

    private TextView mTitleView;

    public CommonToolbar(Context context) {
        this(context,null);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated layout as children of this toolbar, so findViewById on the next
        // line finds the title view inside it.
        LayoutInflater.from(context).inflate(R.layout.common_toolbar,this, true);
        mTitleView = findViewById(R.id.title);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
            // Goes through the override below, so a missing title attribute passes null and the
            // TextView is left empty.
            setTitle(ta.getString(R.styleable.CommonToolbar_title));

            // Falls back to the fixed default colour when title_color is not set in XML.
            mTitleView.setTextColor(ta.getColor(R.styleable.CommonToolbar_title_color, Color.parseColor("#282828")));

            ta.recycle();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The Toolbar superclass constructor may call setTitle before mTitleView is assigned, so
        // null must be skipped here.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    @Override
    public void setTitleTextColor(int color) {
        if (mTitleView != null)
            mTitleView.setTextColor(color);
    }
}
