/*
 * Draws 27 index labels spaced evenly down the padded height and maps a touch's y position to one
 * of them. Down and move events report a letter only when the index changes, while up or cancel
 * clears the highlight and calls onReset; choose links touch handling to onDraw's highlight.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: A-Z 和 #, 触摸时回调所在字母, 抬起时回调onReset
 */
public class SideBar extends View {

    /**
     * The order fixes the indexes used by choose and letterIndexAt, with # last.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Centre alignment lets onDraw pass the middle of the view as x.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    // 当前触摸的字母下标, -1 表示没有触摸
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, so the size follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Each label gets an equal slot, e.g. 540 px of padded height gives 20 px per letter.
        float itemHeight = (float) height / LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // Both colours are parsed again for every label on every draw.
            paint.setColor(i == choose ? Color.parseColor("#0C7FDE") : Color.parseColor("#767D87"));
            // Ascent is negative, so half of ascent plus descent is the offset from text centre to
            // baseline; subtracting it centres the glyph in its slot, e.g. slot 0 of 20 px with
            // ascent -11 and descent 3 gives y = 10 + 4 = 14.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving past either end clamps to A or # rather than ending the touch.
                int index = letterIndexAt(event.getY());
                // Moving within one letter's slot does not fire the callback again.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event keeps the later move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // choose goes back to -1, so the next down always differs and reports its letter.
                choose = -1;
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onReset();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // 触摸位置对应的字母下标, 超出范围时取首尾
    private int letterIndexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            // Before layout, or with padding taller than the view, any touch maps to A.
            return 0;
        }
        // Padding 0, height 540 and y 110 give 110 / 540 * 27 = 5.5, truncated to 5, "F"; a touch
        // slightly above the bar truncates toward zero and also gives 0.
        int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    /**
     * Both callbacks are called from onTouchEvent, on the UI thread.
     */
    public interface OnLetterChangeListener {
        /**
         * 触摸到字母
         */
        void onLetterChange(String letter);

        /**
         * 触摸结束
         */
        void onReset();
    }
}
