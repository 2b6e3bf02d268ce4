// Stand-in for com.rd:pageindicatorview's PageIndicatorView (not served here): the app only binds
// it from the welcome layout and calls none of its members, so it is a plain View with the
// constructors layout inflation needs.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
