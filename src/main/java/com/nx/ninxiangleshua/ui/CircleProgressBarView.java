/*
 * Draws a ring-shaped progress indicator: a full background circle and, on top of it, an arc whose
 * length is sweepAngle. The constructor reads colours, stroke widths, progress and start angle
 * from the AnnulusCustomizeView attributes. setProgress or ProgressAnimation then sets sweepAngle
 * and requests a redraw, and onDraw paints both rings from these shared fields with one Paint.
 * Until one of those two runs, sweepAngle stays 0, so a progress given only in XML draws no arc.
 */
package com.nx.ninxiangleshua.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.nx.ninxiangleshua.R;

import io.reactivex.annotations.Nullable;

public class CircleProgressBarView extends View {
    public Paint paint;//画笔
    public float sweepAngle;//绘制的角度

    /**
     * Angle where the arc begins; -90 starts it at the top, because Canvas angles run clockwise
     * from the 3 o'clock position.
     */
    public int startAngle;

    public int progressStrokeWidth;
    public int backgroundStrokeWidth;

    public int progressColor;
    public int backgroundColor;

    public int progress = 0;
    public int max = 100;

    public CircleProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        startAngle = -90;

        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AnnulusCustomizeView, 0, 0);
        final int N = mTypedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            final int attr = mTypedArray.getIndex(i);
            // Case numbers are indices into R.styleable.AnnulusCustomizeView and must follow its
            // order.
            switch (attr) {
                case 0:
                    backgroundColor =
                            mTypedArray.getColor(attr, Color.BLACK);
                    break;
                case 1:
                    backgroundStrokeWidth = (int) mTypedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    progressColor =
                            mTypedArray.getColor(attr, Color.BLACK);
                    break;


                case 3:
                    progress = mTypedArray.getInt(attr, 10);
                    break;
                case 4:
                    progressStrokeWidth = (int) mTypedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, getResources().getDisplayMetrics()));
                    break;

                case 5:
                    startAngle = mTypedArray.getInt(attr, 90);
                    break;

                default:
                    break;
            }
        }
        mTypedArray.recycle();


        new ProgressAnimation();
        paint = new Paint();
    }

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        // Integer arithmetic truncates before the float store: progress 33 with max 100 gives
        // 11880 / 100 = 118 degrees, not 118.8; max must not be 0.
        sweepAngle = progress * 360 / max;
        // postInvalidate lets this be called from a non-UI thread, and the redraw happens later on
        // the UI thread.
        postInvalidate();
    }

    /**
     * 获取当前进度
     */
    public synchronized int getmProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre uses the width for both x and y, so the ring fits a square view; with width
        // 200, center is 100.
        int center = getWidth() / 2;
        // Pulling the radius in by half the stroke keeps the stroke's outer edge on the view's
        // edge: stroke 10 gives radius 95, painting from 90 to 100.
        int radiu = center - backgroundStrokeWidth / 2;


        paint.setAntiAlias(true); //设置抗锯齿
        paint.setStrokeWidth(backgroundStrokeWidth); //设置画笔宽度
        paint.setStyle(Paint.Style.STROKE); //设置画笔类型
        paint.setColor(backgroundColor); //设置画笔颜色
        canvas.drawCircle(center, center, radiu, paint);

        // The progress arc is inset by its own stroke width, so with equal widths it lies exactly
        // over the background ring.
        radiu = center - progressStrokeWidth / 2;
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(center - radiu, center - radiu, center
                + radiu, center + radiu);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint); //绘制一个进度

    }


    /**
     * [动画更新进度]
     */
    public class ProgressAnimation extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Scales the target angle by the animation's 0..1 time: progress 50 targets 180
            // degrees, so the arc is 90 degrees halfway through.
            sweepAngle = interpolatedTime * (progress * 360 / max);
            postInvalidate();
        }
    }
}
