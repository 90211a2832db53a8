package com.bytedance.sdk.empay.proguard.dialog2;

import android.content.Context;
import android.view.View;

import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean;

/**
 * Stand-in for the TTCJPay SDK's base of the result pages shown over the counter (the counter is a
 * billing service not rebuilt here, so nothing shows them). It holds the page's view and context,
 * the trade-query answer, the chosen method, the listeners the counter sets and the task that
 * polls the result; every page hook the pages override does nothing here.
 */
public abstract class BaseDialog {
    public final View contentView;
    public final int type;
    public Context context;
    public PageCallback callback;
    public PageCallback pageCallback;
    public CloseListener closeListener;
    public CloseCallback closeCallback;
    public QueryTask repeatingTask;
    public TradeQueryBean tradeQueryBean;
    public TradeQueryBean queryResponseBean;
    public String paymentMethod;

    public BaseDialog(View contentView, int type) {
        this.contentView = contentView;
        this.type = type;
        this.context = contentView.getContext();
    }

    public Context getMContext() {
        return context;
    }

    public String getMPayMethod() {
        return paymentMethod;
    }

    public CloseListener getClose() {
        return closeListener;
    }

    public void hideLoading() {
    }

    public void dismissDialog() {
        // Only hides the view; no listener is told and nothing is released.
        contentView.setVisibility(View.GONE);
    }

    public void bindBackButton() {}
    public void bindBackClick() {}
    public void createDialog() {}
    public void handleError(String errorCode) {}
    public void handleErrorCode(String errorCode) {}
    public void initTitleBar() {}
    public void onBackAction() {}
    public void onCancel() {}
    public void onCancelPayment() {}
    public void onCloseRequested() {}
    public void onConfirm() {}
    public void onDestroy() {}
    public void onErrorCode(String code) {}
    public void onHide() {}
    public void onPageHidden() {}
    public void onPageHide() {}
    public void onPageShow() {}
    public void onPause() {}
    public void onPayFailed() {}
    public void onPaySuccess() {}
    public void onPayTimeout() {}
    public void onRelease() {}
    public void onReset() {}
    public void onRetry() {}
    public void onRetryQuery() {}
    public void onShow() {}
    public void onTimeout() {}
    public void onVisibilityChange(boolean visible) {}
    public void setPageVisible(boolean visible) {}
    public void setTitle() {}
    public void showFailed() {}
    public void showLayout() {}
    public void showNetworkTimeout() {}
    public void showPayTimeout() {}
    public void showRequestTimeout() {}
    public void showResultLayout() {}
    public void showResultView(boolean showFullScreen) {}
    public void showTimeout() {}
    public void showTitle() {}
    public void startCountdown() {}
    public void startCountdownClose() {}
    public void updateTitle() {}

    /** What a page's buttons report, by their text. */
    public interface PageCallback {
        default void onButtonClick(String text) {}

        default void onClick(String text) {}

        default void onAction(String text) {}

        default void onSubmit(String text) {}
    }

    public interface CloseListener {
        void onClose();
    }

    public interface CloseCallback {
        void onClose(boolean fromUser);
    }

    /** Polls the trade's result up to maxCount times, running query each round. */
    public static class QueryTask {
        public final Runnable query;
        public final int maxCount;
        public int mode;
        public int count;
        public boolean isPolling;

        public QueryTask(Runnable query, int maxCount) {
            this.query = query;
            this.maxCount = maxCount;
        }

        public boolean isFinished() {
            return count >= maxCount;
        }

        public boolean isRunning() {
            return isPolling && !isFinished();
        }

        /**
         * Runs the query at once on the caller's thread, one round per call, with no delay or
         * scheduling, so a caller must call execute again for each further round; with maxCount 3,
         * three calls run the query and a fourth only sets isPolling to false.
         */
        public void execute() {
            if (isFinished()) {
                isPolling = false;
                return;
            }
            isPolling = true;
            count++;
            query.run();
        }

        public void retry() {
            execute();
        }

        public void restart() {
            // Resetting count lets a finished task poll maxCount more rounds.
            count = 0;
            execute();
        }

        public void stop() {
            isPolling = false;
        }

        public void stopPolling() {
            stop();
        }
    }
}
