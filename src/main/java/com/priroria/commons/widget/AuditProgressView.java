/*
 * Draws one step of a horizontal progress row: a dot whose look depends on this step's state and a
 * line from the dot to the right edge, coloured by whether the next step is done. Sizes are fixed
 * in dp at construction, the setters only store values, and onMeasure asks for a height that fits
 * the dot.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 审核进度节点: 左侧一个圆点表示本步骤状态, 右侧一条线连到下一步骤.
 * 状态 0 未开始(灰色), 1 进行中(蓝色圆环), 2 已完成(蓝色实心); 下一步已完成时连线为蓝色.
 * The caller sets the states and then calls invalidate() to redraw.
 */
public class AuditProgressView extends View {

    /**
     * Parsed once at class load and reused by every draw.
     */
    private static final int COLOR_DONE = Color.parseColor("#0C7FDE");
    private static final int COLOR_TODO = Color.parseColor("#D8D8D8");

    /**
     * One Paint serves both the line and the dot; onDraw sets style and colour before each shape,
     * so those settings must stay next to each draw call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float lineWidth;

    // 本步骤状态
    private int isCurrentComplete;
    // 下一步骤是否完成
    private boolean isNextComplete;

    public AuditProgressView(Context context) {
        this(context, null);
    }

    public AuditProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp radius and 2 dp line width; at density 3 these are 18 px and 6 px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /**
     * 0 未开始, 1 进行中, 2 已完成
     */
    public void setIsCurrentComplete(int isCurrentComplete) {
        this.isCurrentComplete = isCurrentComplete;
    }

    public void setIsNextComplete(boolean isNextComplete) {
        this.isNextComplete = isNextComplete;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre sits radius plus lineWidth from the left padding, leaving room for the ring's
        // stroke, half of which lies outside the radius; at density 3 and no padding cx is 24 px.
        float cx = getPaddingLeft() + radius + lineWidth;
        float cy = getHeight() / 2f;

        // 连到下一步骤的线
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(isNextComplete ? COLOR_DONE : COLOR_TODO);
        // Drawn before the dot, from the dot's right edge to the right padding, so the dot covers
        // the line's start.
        canvas.drawLine(cx + radius, cy, getWidth() - getPaddingRight(), cy, paint);

        // 本步骤圆点
        if (isCurrentComplete == 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(COLOR_DONE);
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isCurrentComplete == 2 ? COLOR_DONE : COLOR_TODO);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时高度为圆点直径
        int minHeight = (int) Math.ceil(2 * (radius + lineWidth)) + getPaddingTop() + getPaddingBottom();
        // Under wrap_content at density 3 without padding, the height is ceil(2 * (18 + 6)) = 48
        // px; the width takes the spec size for exact and at-most specs, so it fills a
        // wrap_content parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }
}
