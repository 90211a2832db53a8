/*
 * Draws a row of bottom-aligned vertical bars whose heights rise and fall like a sound wave while
 * playing. onLayout gives the bars random heights and spreads them across the padded width. A
 * background thread running WaveRunnable rewrites each height from a sine of the bar index plus a
 * phase. While playing, it posts a message to handler, whose invalidate leads to onDraw on the
 * thread that built the view. bars is locked by both onLayout and that thread, and startPlaying,
 * stopPlaying and the attach callbacks create and interrupt the thread.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoicePlayingIcon extends View {
    public List<Bar> bars;

    public int barCount;                   //无参数情况下默认条数
    public float barWidth;                 //每条的宽度
    public float barSpacing;               //每条间隔
    public int barColor = Color.RED;       //颜色
    public Paint paint;
    /**
     * Milliseconds slept between frames, so 40 gives about 25 frames per second.
     */
    public int frameDelay = 40;
    /**
     * volatile because the wave thread reads it while the UI thread changes it.
     */
    public volatile boolean playing = false;
    public Thread animThread;
    /**
     * Bottom edge of every bar in pixels: the view height minus its bottom padding.
     */
    public float baseY;
    public float barX;

    public VoicePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Styled attributes are read by index: 0 is the color, 1 the bar count (default 3), 2 the
        // frame delay (default 40) and 3 the bar width (default 2, passed through d.L).
        TypedArray attributes = context.obtainStyledAttributes(attrs,R.styleable.voicePlayingIconAttr);
        barColor = attributes.getColor(0, context.getResources().getColor(R.color.color_b3b3b3));
        barCount = attributes.getInt(1,3);
        barWidth = d.L(getContext(),attributes.getFloat(3,2));
        frameDelay = attributes.getInt(2,40);
        attributes.recycle();

        paint  = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        bars = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bars start at the left padding and each one sits barWidth + barSpacing after the
        // previous one. With width 2 and spacing 12, they are at x 0, 14 and 28.
        barX = 0 + getPaddingLeft();
        for (int i=0;i<bars.size();i++){
            canvas.drawRect(barX,
                    baseY - bars.get(i).height,
                    barX + barWidth,
                    baseY, paint);
            barX = barSpacing + barWidth + barX;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        baseY = getHeight() - getPaddingBottom();
        Random aRandom = new Random();
        // Locked so that the wave thread cannot write heights while the list is being rebuilt.
        synchronized (bars) {
        if (bars != null) {
            bars.clear();
        }
        for (int i=0;i<barCount;i++){
            // Picks a portion from 0.1 to 1.0 in steps of 0.1, so each bar starts at a random
            // tenth of the padded height.
            double barHeightPortion = 0.1 * (aRandom.nextInt(10) + 1);

            float barHeightPx = (float) (barHeightPortion * (getHeight() - getPaddingBottom() - getPaddingTop()));
            bars.add(new Bar(barHeightPx));
        }
        }
        // Example: width 30 with no padding and 3 bars of 2px leaves 24px spare, so the spacing is
        // 12. With one bar, the float division gives infinity, which only affects the position
        // after that single bar.
        float spareSpace = getWidth() - getPaddingLeft() - getPaddingRight() - barCount * barWidth;
        barSpacing =  spareSpace / (barCount - 1);
    }

    // 开始播放: starts the wave thread unless one is running
    public void startPlaying() {
        // playing is set even when a thread already exists, so a thread that was pausing resumes
        // redrawing.
        playing = true;
        if (animThread == null) {
            animThread = new Thread(new WaveRunnable());
            animThread.start();
        }
    }

    public void stopPlaying() {
        playing = false;
        // Ends the wave thread; the next startPlaying starts a new one.
        if (animThread != null) animThread.interrupt();
        animThread = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching a view that is still marked as playing starts a new wave thread.
        if (playing) startPlaying();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view keeps playing set, so it starts again when it is attached.
        if (animThread != null) animThread.interrupt();
        animThread = null;
    }

    public class WaveRunnable implements  Runnable{

        @Override
        public void run() {
            // Wave phase, advanced by 0.1 for each frame that is shown.
            float x = 0;
            // Heights are recomputed every frame; only the redraw and the phase advance wait for
            // playing. An interrupt ends the thread.
            while (x < Integer.MAX_VALUE) {
                try {
                    synchronized (bars) {
                    for (int i=0;i<bars.size();i++){
                        // Example: bar 1 at phase 0 gets |sin 1| ≈ 0.84 of the drawable height.
                        // The index offset keeps neighbouring bars out of step.
                        float sinShadow = (float) Math.abs(Math.sin(i + x));
                        bars.get(i).height = (baseY - getPaddingTop()) * sinShadow;
                    }
                    }

                    // An interrupt during this sleep throws and ends the thread. An interrupt that
                    // arrives between sleeps makes the next sleep throw at once.
                    Thread.sleep(frameDelay);
                    // 仅在播放时刷新并推进波形相位
                    if (playing){
                        // The redraw is requested through handler rather than made directly,
                        // because invalidate has to run on the view's thread.
                        handler.sendEmptyMessage(0);
                        x = (float) (x + 0.1);
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Holds a bar's height in pixels, measured up from baseY.
     */
    public class Bar{
        public float height = 0;
        public Bar(float height){
            this.height = height;
        }
    }
     /**
      * Created without a Looper argument, so it delivers messages on the thread that constructs
      * the view.
      */
     public Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };
}
