/*
 * Abstract base for animated loading views: each subclass gets a new Paint in the constructor and
 * must supply runAnimation to drive its own animation.
 */
package com.nx.ninxiangleshua.ui.loadView;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description 控制动画的view基类
 */
public abstract class BaseLoadView extends View {

    public Paint paint;

    public BaseLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public abstract void runAnimation();
}
