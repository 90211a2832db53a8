/*
 * RecyclerView in which an item's contentView can be dragged sideways to show a hidden area up to
 * maxScrollX pixels wide. onInterceptTouchEvent claims a gesture that is fast and mostly
 * horizontal, or that passed the touch slop horizontally, and sets isSliding. onTouchEvent then
 * moves contentView with the finger and snaps it open or shut on release. Sliding only happens
 * once slidingPosition, maxScrollX and contentView hold values, and this class never assigns them.
 * Both handlers share one VelocityTracker, which is released when a gesture ends.
 */
package com.nx.ninxiangleshua.util;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public float downX;
    public float lastX;
    public int slidingPosition = -1; // -1代表没有处于滑动状态的条目
    public int maxScrollX = -1; // -1代表没有处于滑动状态，>=0代表处于滑动状态
    public boolean isSliding;
    /**
     * The item view being slid: a scrollX of 0 means closed, and maxScrollX means fully open.
     */
    public ViewGroup contentView;
    /**
     * Created on demand by whichever handler needs it first and recycled at the end of each
     * gesture.
     */
    public VelocityTracker velocityTracker;
    public float downY;

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Coordinates are truncated to whole pixels here, while onTouchEvent keeps them as floats.
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // 初始化速度追踪器
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        // getAction is not masked, so multi-touch pointer events match no case and go straight to
        // the default interception.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 触及新的条目后, 复原之前的条目
                if (contentView != null && contentView.getScrollX() != 0) {
                    contentView.scrollTo(0, 0);
                }
                //按下的x坐标,用于恢复条目
                downX = x;
                downY = y;

                break;
            case MotionEvent.ACTION_MOVE:
                // 1000 means the velocity is in pixels per second, so the 600 threshold below
                // means 600 px/s.
                velocityTracker.computeCurrentVelocity(1000); // 计算速率
                // 获取当前的水平与垂直速率
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                // 检查是否为水平滑动，且水平速率较大
                if (Math.abs(xVelocity) > 600.0f &&   // 水平速率要大于阈值
                        Math.abs(xVelocity) > Math.abs(yVelocity)) { // 水平速率大于垂直速率
                    isSliding = true;
                    return true; // 拦截事件
                }

                // x轴移动距离大于y轴移动距离时拦截
                if (Math.abs(x - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(x - downX) > Math.abs(y - downY)) {
                    // A move past the touch slop that is more horizontal than vertical is
                    // intercepted, whatever its speed.
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        // Events that were not claimed above get normal RecyclerView interception, which handles
        // vertical list scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        // A slide needs both a claimed horizontal gesture and an assigned slidingPosition. Any
        // other event takes the normal path below.
        if (isSliding && slidingPosition != -1) { // 滑动条目
            // 初始化速度追踪器
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);

            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moves are clamped by skipping, not by trimming. With maxScrollX 200 and
                    // scrollX 150, a 30px move left gives 180, which scrolls. A 60px move left
                    // would give 210, so that move is dropped.
                    if (maxScrollX != -1) {
                        // 移动的距离 = 上次按下的x坐标 - 此次移动事件的x坐标
                        float distanceX = lastX - x;
                        // 滑动后的距离 = 已滑距离 + 移动的距离
                        if (contentView.getScrollX() + distanceX <= maxScrollX
                                && contentView.getScrollX() + distanceX > 0) {
                            // 滑动条目并设置滑动动画效果
                            contentView.scrollBy((int) distanceX, 0);
                        }
                        // 按下的x坐标，用于记录上一次的结束位置
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 滑动条目
                    if (maxScrollX != -1) { // 只有处于滑动状态才有必要执行后续逻辑
                        // 获取滑动的距离
                        int scrollX = contentView.getScrollX();
                        // On a slow release the item snaps to the nearer end. With maxScrollX 200,
                        // a scrollX of 120 (at least 100) scrolls a further 80 to open, while 90
                        // scrolls back by -90 to close.
                        velocityTracker.computeCurrentVelocity(1000); // 计算速率
                        if (velocityTracker.getXVelocity() < -600.0F) { // 手指滑动速度大于一定值, 当手指向左滑动时, xVelocity为负值
                            // 快速向左滑动,展开选中条目
                            contentView.scrollBy((int) (maxScrollX - scrollX), 0);
                        } else if (velocityTracker.getXVelocity() >= 600.0F) { // 当手指向右滑动时, xVelocity为正值
                            // 快速向右滑动, 复原选中条目
                            contentView.scrollBy((int)(-scrollX), 0);
                        } else {
                            // 拖动滑动, 根据滑动的距离判断
                            if (scrollX >= (maxScrollX / 2)) { // 滑动距离大于一半
                                // 展开该条目
                                contentView.scrollBy((int) (maxScrollX - scrollX), 0);
                            } else { // 滑动距离小于一半
                                // 复原该条目
                                contentView.scrollBy((int)(-scrollX), 0);
                            }
                        }
                    }
                    // 复位各项滑动动作标识, 便于onInterceptTouchEvent中判断事件类型
                    maxScrollX = -1;
                    isSliding = false;
                    slidingPosition = -1;
                    recycleVelocityTracker();
                    break;
            }

            // The event is consumed, so the list does not scroll vertically while an item is
            // sliding.
            return true; // 自己处理滑动
        }

        // Any touch outside a slide closes an open item at once, with no animation.
        if (contentView != null && contentView.getScrollX() != 0) {
            // 复原条目
            contentView.scrollTo(0, 0);
        }
        // The tracker is dropped here too, so the next intercepted event starts a fresh one.
        recycleVelocityTracker();
        return super.onTouchEvent(ev);
    }

    /**
     * 释放velocityTracker
     */
    public final void recycleVelocityTracker() {
        // The field is set to null so the lazy obtain in either handler creates a new tracker next
        // time.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    protected SlideRecyclerView() {
        super(null);
    }
}
