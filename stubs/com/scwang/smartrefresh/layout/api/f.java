package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.b;
import com.scwang.smartrefresh.layout.constant.c;

/**
 * Stand-in for SmartRefreshLayout 1.x, under the names the app's code uses: RefreshHeader, the
 * view the layout shows above its content while it is pulled and while it refreshes.
 */
public interface f {
    View getView();

    c getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Initialized with the layout's kernel. */
    void f(h kernel, int height, int maxDragHeight);

    /** Moved while pulled or while springing back. */
    void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released past the refresh height. */
    void a(i layout, int height, int maxDragHeight);

    /** The refresh animation starts. */
    void m(i layout, int height, int maxDragHeight);

    /** The refresh finished; returns how long (ms) the header stays to show the result. */
    int c(i layout, boolean success);

    void k(float percentX, int offsetX, int offsetMax);

    boolean l();

    /** The layout's state changed. */
    void i(i layout, b oldState, b newState);
}
