/*
 * Throttles clicks: after a click, a static flag blocks clicks until a runnable posted with a
 * delay on the clicked view clears it after the interval. Handlers added with intercept and next
 * run in the order they were added, before doClick. Plain handlers only act. An interceptor whose
 * shouldIntercept returns true handles the click and stops the chain, so doClick is skipped. The
 * final handler from onFinally runs in both cases.
 */
package com.bytedance.sdk.empay.proguard.animation;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 点击限流（+拦截）事件代理：避免双击重复响应点击事件
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public static final long DEFAULT_INTERVAL = 500;

    /**
     * onClick posts this runnable with a delay to reopen clicks; it is a single static object
     * shared by every listener.
     */
    public static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    public long interval;
    public List<ClickHandler> interceptorHandlers;
    public ClickHandler finalHandler;
    /**
     * Static, so a click on any instance blocks clicks on all instances until ENABLE_AGAIN runs;
     * setEnabled can force the flag either way.
     */
    public static boolean enabled = true;

    public ThrottledClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public ThrottledClickListener(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Creates the handler list on first use even when the interceptor is null; a null interceptor
     * is not added, and the listener is returned for chaining.
     */
    public ThrottledClickListener intercept(ClickInterceptor interceptor) {
        if (this.interceptorHandlers == null) {
            this.interceptorHandlers = new ArrayList<>();
        }
        if (interceptor != null) {
            this.interceptorHandlers.add(interceptor);
        }
        return this;
    }

    /**
     * Wraps the action as a plain handler that runs in order and never stops the chain.
     */
    public ThrottledClickListener next(Function1<View, Unit> action) {
        if (this.interceptorHandlers == null) {
            this.interceptorHandlers = new ArrayList<>();
        }
        if (action != null) {
            this.interceptorHandlers.add(new ClickHandler() {
                @Override
                public void handleClick(View v) {
                    action.invoke(v);
                }
            });
        }
        return this;
    }

    /**
     * Only one final handler is kept: a later call replaces the earlier one, and a null action
     * leaves the current one unchanged.
     */
    public ThrottledClickListener onFinally(Function1<View, Unit> action) {
        if (action != null) {
            this.finalHandler = new ClickHandler() {
                @Override
                public void handleClick(View v) {
                    action.invoke(v);
                }
            };
        }
        return this;
    }

    @SuppressLint("CJPostDelayLeakDetector")
    @Override
    public final void onClick(View v) {
        if (!enabled) {
            return;
        }
        // disable clicks until the interval has passed
        enabled = false;
        // With the default 500 ms, a click at 0 ms runs, a click at 300 ms returns at the check
        // above, and a click after the re-enable runs again.
        v.postDelayed(ENABLE_AGAIN, interval);

        // When an interceptor consumes the click, doClick is skipped, but onFinal below still
        // runs.
        if (handleInterceptor(v)) {
            doClick(v);
        }

        onFinal(v);
    }

    /**
     * 执行回调之前处理拦截，如果已被拦截，则不触发下一步
     */
    private boolean handleInterceptor(View v) {
        // With no handlers registered, nothing can intercept, so the click proceeds.
        if (this.interceptorHandlers == null) {
            return true;
        }
        for (ClickHandler handler : interceptorHandlers) {
            if (handler == null) {
                continue;
            }
            // A plain handler just acts. An interceptor acts only when shouldIntercept returns
            // true, and then every later handler and doClick are skipped.
            if (!(handler instanceof ClickInterceptor)) {
                handler.handleClick(v);
            } else if (handler instanceof ClickInterceptor) {
                boolean shouldIntercept = ((ClickInterceptor) handler).shouldIntercept(v);
                if (shouldIntercept) {
                    handler.handleClick(v);
                    return false;
                }
            }
        }
        return true;
    }

    private void onFinal(View v) {
        if (this.finalHandler != null) {
            this.finalHandler.handleClick(v);
        }
    }

    /**
     * 执行真实的点击回调
     */
    public abstract void doClick(View v);

    /**
     * 点击拦截器
     */
    public interface ClickInterceptor extends ClickHandler {

        /**
         * 是否要消费点击事件，拦截时执行吞噬逻辑
         *
         * @return true 表示拦截
         */
        boolean shouldIntercept(View v);
    }

    /**
     * 流程处理器
     */
    public interface ClickHandler {

        void handleClick(View v);
    }
}
