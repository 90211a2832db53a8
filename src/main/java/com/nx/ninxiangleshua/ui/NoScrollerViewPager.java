/*
 * A ViewPager the user cannot swipe: pages change only through setCurrentItem, and every change
 * jumps straight to the page without animation.
 */
package com.nx.ninxiangleshua.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NoScrollerViewPager extends ViewPager {
    public NoScrollerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    /**
     * Returning false here and from onTouchEvent keeps drags away from the pager's paging logic,
     * so touches stay with the children or go back up to the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止viewpager滑动
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
