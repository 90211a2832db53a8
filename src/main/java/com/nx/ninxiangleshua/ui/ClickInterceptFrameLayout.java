/*
 * Lets a frame layout treat a near-stationary press and release as a click on itself, taking the
 * gesture from its children while shouldInterceptClick is true.
 */
package com.nx.ninxiangleshua.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ClickInterceptFrameLayout extends FrameLayout {
    public float downX;
    public float deltaX;
    public float downY;
    public float deltaY;
    public ClickListener clickListener;
    public boolean shouldInterceptClick = true;

    public ClickInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Deltas reset on each press, so a tap with no MOVE events counts as zero
                // movement.
                deltaX = 0;
                deltaY = 0;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - downX;
                deltaY = ev.getY() - downY;
                break;
            case MotionEvent.ACTION_UP:
                // Under 5 pixels on both axes counts as a tap; returning true intercepts the up
                // event, so the touched child gets a cancel instead and its own click does not
                // fire.
                if(Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5&& shouldInterceptClick) {
                    //实现拦截
                    if(clickListener != null){
                        clickListener.onClick();
                    }
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShouldInterceptClick(boolean shouldInterceptClick) {
        this.shouldInterceptClick = shouldInterceptClick;
    }

    public interface ClickListener {
        void onClick();
    }
}
