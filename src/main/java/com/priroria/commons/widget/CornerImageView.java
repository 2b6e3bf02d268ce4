package com.priroria.commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.priroria.commons.R;

/**
 * describe ：圆角图片控件
* CornerImageView
*/
public class CornerImageView extends AppCompatImageView {
    private final static Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private static final int COLORDRAWABLE_DIMENSION = 1;
    private int radius;
    private int borderWidth;
    private int borderColor;
    private int height;
    private int width;
    private int shapeType;
    private Paint pressPaint;
    private int pressColor;
    private int pressAlpha;

    public CornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Shared by all constructors after super(). The defaults below stay in effect when attrs is
     * null, as with the one-argument constructor. Border width and radius defaults are raw pixels,
     * not dp.
     */
    private void init(Context context, AttributeSet attrs) {
        //默认值
        borderWidth = 6;
        borderColor = 0xddffffff;
        pressAlpha = 0x42;
        pressColor = 0x42000000;
        radius = 16;
        shapeType = 2;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
            //获取控件配置好的属性
            borderColor = ta.getColor(R.styleable.CornerImageView_civ_border_color, borderColor);
            borderWidth = ta.getDimensionPixelOffset(R.styleable.CornerImageView_civ_border_width, borderWidth);
            // Alpha on a 0–255 scale; the default 0x42 is 66.
            pressAlpha = ta.getInteger(R.styleable.CornerImageView_civ_press_alpha, pressAlpha);
            pressColor = ta.getColor(R.styleable.CornerImageView_civ_press_color, pressColor);
            radius = ta.getDimensionPixelOffset(R.styleable.CornerImageView_civ_radius, radius);
            shapeType = ta.getInteger(R.styleable.CornerImageView_civ_shape_type, shapeType);
            ta.recycle();
        }

        //初始化点击画笔
        pressPaint = new Paint();
        pressPaint.setAntiAlias(true);
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setColor(pressColor);
        // Must come after setColor, because setColor also sets alpha from the colour's top byte.
        // The overlay starts fully transparent.
        pressPaint.setAlpha(0);
        // Replaces every paint flag with anti-aliasing only.
        pressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //设置可以点击
        setClickable(true);
        setDrawingCacheEnabled(true);
        //防止ondraw失效
        setWillNotDraw(false);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
