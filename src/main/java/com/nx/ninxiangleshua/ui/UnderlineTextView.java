/*
 * A text view subclass that adds an underline allowance to its bottom padding.
 */
package com.nx.ninxiangleshua.ui;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

import com.alralin.empay.R;

public class UnderlineTextView extends AppCompatTextView {
    private final int underline = 0;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //颜色
        int textColor = getResources().getColor(R.color.white);
        throw null;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Each call to setPadding adds the allowance to the bottom value; with underline at 0 the
        // padding passes through unchanged.
        bottom+=underline;
        super.setPadding(left, top, right, bottom);
    }

    protected UnderlineTextView() {
        super(null);
    }
}
