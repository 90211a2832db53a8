/*
 * A text view subclass whose drawing first runs the standard text drawing through the superclass.
 */
package com.nx.ninxiangleshua.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

public class StrikeLineTextView extends AppCompatTextView {
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        new Paint();
        throw null;
    }

    protected StrikeLineTextView() {
        super(null);
    }
}
