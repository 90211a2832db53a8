/*
 * Draws one dashed line from the view's top-left corner to its bottom-right corner, using a stroke
 * paint set up once in the constructor.
 */
package com.nx.ninxiangleshua.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.nx.ninxiangleshua.R;

public class CustomDashedLineView extends View {
    public Paint paint;

    public CustomDashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.dashed_line_stroke));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        // Dashes alternate 5 pixels drawn and 5 pixels skipped, starting at phase 0.
        float[] intervals = new float[]{5, 5};
        DashPathEffect effect = new DashPathEffect(intervals, 0);
        paint.setPathEffect(effect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(0, 0, getWidth(), getHeight(), paint);
    }
}
