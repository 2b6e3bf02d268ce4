/*
 * Draws its image cut to a circle or rounded rectangle, with a press overlay and a border of the
 * same shape. The drawable becomes a Bitmap, scaled to cover the view and centred through a
 * BitmapShader; the shape is filled with that shader, then with the overlay paint, then stroked as
 * a border inset by half its width. Touch events only change the overlay paint's alpha and request
 * a redraw, and the size used in drawing comes from onSizeChanged.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.priroria.commons.R;

/**
 * describe ：圆角图片控件
* RoundImageView
*/
public class RoundImageView extends AppCompatImageView {
    /**
     * Used for bitmaps rendered from non-bitmap drawables; ARGB_8888 keeps transparency outside
     * the drawable's own shape.
     */
    private final static Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * A ColorDrawable has no intrinsic size, so it is rendered into a 1x1 bitmap, and the shader's
     * CLAMP mode spreads that pixel over the whole shape.
     */
    private static final int COLORDRAWABLE_DIMENSION = 1;
    /**
     * Corner radius in px, used only when shapeType is 2.
     */
    private int radius;
    private int borderWidth;
    private int borderColor;
    /**
     * Height and width are 0 until the first layout, and onDraw falls back to plain ImageView
     * drawing while either is 0.
     */
    private int height;
    private int width;
    /**
     * 1 for circle, 2 for rounded rectangle, anything else for plain drawing.
     */
    private int shapeType;
    private Paint pressPaint;
    /**
     * Only the RGB part of pressColor shows: its alpha byte is replaced by 0 at rest and by
     * pressAlpha while pressed.
     */
    private int pressColor;
    private int pressAlpha;

    public RoundImageView(Context context) {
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
        // ARGB with alpha 0xdd, a mostly opaque white.
        borderColor = 0xddffffff;
        pressAlpha = 0x42;
        pressColor = 0x42000000;
        radius = 16;
        shapeType = 2;
        if (attrs != null) {
            // Attributes come from the CornerImageView styleable; each read keeps the default
            // above when that attribute is unset.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
            //获取控件配置好的属性
            borderColor = ta.getColor(R.styleable.CornerImageView_civ_border_color, borderColor);
            // getDimensionPixelOffset truncates the pixel value to an int, so 2.5 px becomes 2.
            borderWidth = ta.getDimensionPixelOffset(R.styleable.CornerImageView_civ_border_width, borderWidth);
            // Alpha on a 0–255 scale; the default 0x42 is 66.
            pressAlpha = ta.getInteger(R.styleable.CornerImageView_civ_press_alpha, pressAlpha);
            pressColor = ta.getColor(R.styleable.CornerImageView_civ_press_color, pressColor);
            radius = ta.getDimensionPixelOffset(R.styleable.CornerImageView_civ_radius, radius);
            shapeType = ta.getInteger(R.styleable.CornerImageView_civ_shape_type, shapeType);
            // Returns the TypedArray to its pool; nothing may be read from ta after this.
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

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing uses the full view size and ignores padding.
        width = w;
        height = h;
    }

    /**
     * shapeType 1 draws the image as a circle, 2 as a rectangle with rounded corners (radius);
     * any other value draws it as a plain ImageView. The press overlay and the border follow the
     * same shape.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Also covers the time before the first layout, when width and height are still 0.
        if (drawable == null || width == 0 || height == 0 || (shapeType != 1 && shapeType != 2)) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = getBitmapFromDrawable(drawable);
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // Order sets the layering: image first, the overlay (transparent unless pressed) over it,
        // the border on top.
        drawDrawable(canvas, bitmap);
        drawShape(canvas, pressPaint, 0);
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // Insetting by half the stroke keeps it inside the view: a 6 px border on a 100x100
            // circle gets radius 47, stroking from 44 to 50.
            drawShape(canvas, borderPaint, borderWidth / 2f);
        }
    }

    //按控件大小居中裁剪绘制图片
    private void drawDrawable(Canvas canvas, Bitmap bitmap) {
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the image cover both sides: a 200x100 bitmap in a 100x100 view
        // gets scale max(0.5, 1.0) = 1.0 and x offset (100 - 200) / 2 = -50, cropping 50 px from
        // each side.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        // The matrix maps the bitmap into view coordinates, and drawShape fills only the shape, so
        // whatever falls outside is cut away.
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        drawShape(canvas, paint, 0);
    }

    private void drawShape(Canvas canvas, Paint paint, float inset) {
        if (shapeType == 1) {
            // The diameter follows the shorter side, centred; a 100x60 view gives radius 30 before
            // inset.
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - inset, paint);
        } else {
            RectF rect = new RectF(inset, inset, width - inset, height - inset);
            // radius serves as both x and y corner radius; the border's rectangle shrinks by inset
            // on each side.
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Used as is at its own pixel size, and drawDrawable scales it; a null result here
            // leads onDraw back to plain drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable instanceof ColorDrawable ? COLORDRAWABLE_DIMENSION : drawable.getIntrinsicWidth();
        int h = drawable instanceof ColorDrawable ? COLORDRAWABLE_DIMENSION : drawable.getIntrinsicHeight();
        // Drawable reports -1 when it has no intrinsic size, so such drawables are rendered at the
        // view's size instead.
        if (w <= 0 || h <= 0) {
            w = width;
            h = height;
        }
        // For non-bitmap drawables a new bitmap is allocated on every draw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, BITMAP_CONFIG);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    //按下时显示点击遮罩
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps pointer-index bits for secondary pointers, so only plain down, up and
        // cancel match; moves leave the overlay as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressPaint.setAlpha(pressAlpha);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressPaint.setAlpha(0);
                invalidate();
                break;
            default:
                break;
        }
        // setClickable(true) in init makes super consume the down event, so the up or cancel that
        // clears the overlay reaches this view.
        return super.onTouchEvent(event);
    }

}
