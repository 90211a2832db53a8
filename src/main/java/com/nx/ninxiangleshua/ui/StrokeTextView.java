/*
 * A text view subclass that overrides drawing, measuring, layout and layout-param handling;
 * setLayoutParams and onLayout first hand the call to the superclass.
 */
package com.nx.ninxiangleshua.ui;

import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    @Override
    public void onDraw(Canvas canvas) {
        throw null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        throw null;
    }

    protected StrokeTextView() {
        super(null);
    }
}
