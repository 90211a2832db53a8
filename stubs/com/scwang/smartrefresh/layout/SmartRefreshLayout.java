/*
 * Imitates the pull-to-refresh layout as a FrameLayout that stacks header, content and footer by
 * gravity and moves the content by translation, whereas the library is its own ViewGroup that lays
 * them out and animates between offsets.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.f;
import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.constant.b;
import com.scwang.smartrefresh.layout.footer.c;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by a registry), under the names the app's code
 * uses. Pulling the content down from its top past the header's height starts a refresh (V);
 * a RecyclerView content scrolled to its end asks for more (u). The app ends each with j / k and h.
 */
public class SmartRefreshLayout extends FrameLayout implements i {
    /** The refresh listener (setOnRefreshListener). */
    public OnRefreshListener V;

    private f header;
    private c footer;
    private com.scwang.smartrefresh.layout.listener.b loadMoreListener;
    private boolean enableLoadMore = true;
    private b state = b.None;
    private View content;
    private float downY;
    private final int touchSlop;
    private final int refreshHeight;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    /** setRefreshHeader */
    public SmartRefreshLayout w(f header) {
        if (this.header != null) removeView(this.header.getView());
        // The header's f (onInitialized) is never called here, while the library calls it with its
        // kernel once the header is set up.
        this.header = header;
        header.getView().setVisibility(GONE);
        addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    /** setRefreshFooter */
    public SmartRefreshLayout v(c footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout s(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout u(com.scwang.smartrefresh.layout.listener.b listener) {
        loadMoreListener = listener;
        return this;
    }

    /** finishRefresh */
    public SmartRefreshLayout j() {
        return k(0);
    }

    /** finishRefresh(delayed) */
    public SmartRefreshLayout k(int delayed) {
        postDelayed(() -> {
            if (state != b.Refreshing) return;
            int hold = header != null ? header.c(this, true) : 0;
            setState(b.RefreshFinish);
            postDelayed(() -> {
                moveTo(0);
                setState(b.None);
            }, hold);
        }, delayed);
        return this;
    }

    /** finishLoadMore */
    public SmartRefreshLayout h() {
        // Ends at once by hiding the footer, with no delay, no animation and no call into the
        // footer, unlike the library's finishLoadMore.
        if (state == b.Loading) {
            if (footer != null) footer.setVisibility(GONE);
            setState(b.LoadFinish);
            setState(b.None);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View found = content();
        // Load more starts only when a RecyclerView, taken as the content at attach, scrolls to
        // its end; the library also loads when the content is pulled up past its footer.
        if (found instanceof RecyclerView && found != content) {
            ((RecyclerView) found).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
        content = found;
    }

    private View content() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != footer && (header == null || child != header.getView())) return child;
        }
        return null;
    }

    private void loadMore() {
        if (!enableLoadMore || state != b.None || loadMoreListener == null) return;
        setState(b.Loading);
        if (footer != null) {
            footer.setVisibility(VISIBLE);
            footer.bringToFront();
        }
        loadMoreListener.a(this);
    }

    private void setState(b newState) {
        b oldState = state;
        state = newState;
        if (header != null && oldState != newState) header.i(this, oldState, newState);
    }

    private void moveTo(int offset) {
        View view = content();
        if (view != null) view.setTranslationY(offset);
        if (header != null) {
            header.getView().setVisibility(offset > 0 ? VISIBLE : GONE);
            header.n(state == b.PullDownToRefresh || state == b.ReleaseToRefresh, offset / (float) refreshHeight, offset, refreshHeight, refreshHeight * 3);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || state != b.None || V == null) return false;
        View view = content();
        return event.getY() - downY > touchSlop && (view == null || !view.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return V != null && state == b.None;
            case MotionEvent.ACTION_MOVE:
                if (state != b.None && state != b.PullDownToRefresh && state != b.ReleaseToRefresh) return false;
                int offset = Math.min(refreshHeight * 3, Math.max(0, (int) ((event.getY() - downY) / 2)));
                setState(offset >= refreshHeight ? b.ReleaseToRefresh : b.PullDownToRefresh);
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == b.ReleaseToRefresh) {
                    if (header != null) header.a(this, refreshHeight, refreshHeight * 3);
                    setState(b.RefreshReleased);
                    moveTo(refreshHeight);
                    if (header != null) header.m(this, refreshHeight, refreshHeight * 3);
                    setState(b.Refreshing);
                    V.onRefresh(this);
                } else if (state == b.PullDownToRefresh) {
                    setState(b.PullDownCanceled);
                    moveTo(0);
                    setState(b.None);
                }
                return true;
            default:
                return false;
        }
    }
}
