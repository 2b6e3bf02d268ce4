/*
 * Shows the time elapsed since a base timestamp as HH:mm:ss, refreshed by a Runnable posted on the
 * view's own message queue. start begins the loop, setBaseTime repaints at once, and detaching
 * from the window stops it. The running flag is checked inside the Runnable so a tick already
 * queued after stop does nothing.
 */
package com.priroria.commons.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 计时控件: 显示从基准时间(毫秒时间戳)到现在经过的时间, 格式 HH:mm:ss, 每秒刷新
 */
public class DigitalTimer extends AppCompatTextView {

    private static final long TICK_MILLIS = 1000;

    /**
     * Defaults to construction time, so the text reads 00:00:00 until setBaseTime is called.
     */
    private long baseTime = System.currentTimeMillis();
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            updateText();
            // 对齐到整秒刷新
            long delay = TICK_MILLIS - (System.currentTimeMillis() - baseTime) % TICK_MILLIS;
            // The wait lands on the next whole second of elapsed time: 2300 ms elapsed gives 1000
            // - 300 = 700 ms; with a base in the future, -300 % 1000 is -300, giving 1300 ms.
            postDelayed(this, delay <= 0 ? TICK_MILLIS : delay);
        }
    };

    public DigitalTimer(Context context) {
        super(context);
        updateText();
    }

    public DigitalTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateText();
    }

    public DigitalTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateText();
    }

    /**
     * 设置开始计时的时间(System.currentTimeMillis() 的时间戳)
     */
    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
        updateText();
    }

    /**
     * 开始刷新显示
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Removing first keeps at most one tick queued.
        removeCallbacks(tick);
        // The first tick runs on the next turn of the message loop, so the text updates at once.
        post(tick);
    }

    /**
     * Private, with onDetachedFromWindow as its only caller; start can run the loop again
     * afterwards because running is reset.
     */
    private void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面销毁时停止刷新
        stop();
        super.onDetachedFromWindow();
    }

    private void updateText() {
        // A base in the future shows 00:00:00; hours do not wrap at 24 and only widen, so 90000 s
        // reads 25:00:00 and 360000 s reads 100:00:00.
        long elapsedSeconds = Math.max(0, System.currentTimeMillis() - baseTime) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d",
                elapsedSeconds / 3600, elapsedSeconds % 3600 / 60, elapsedSeconds % 60));
    }
}
