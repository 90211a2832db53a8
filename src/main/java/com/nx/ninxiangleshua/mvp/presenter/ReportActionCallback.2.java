package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

/**
 * Handles replies to WithdrawPresenter.ReportAction. Failures and empty data reach no view method.
 */
public class ReportActionCallback extends HttpCallback {
    private final WithdrawPresenter presenter;

    public ReportActionCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(Object data, int timestamp) {
        // Any data that is not a ReportBean throws ClassCastException before the view is called.
        ReportBean bean = (ReportBean) data;
        presenter.view.ReportActionSuccess(bean);
    }

    @Override
    public void onRequestFailed(String code, String message) {
    }

    @Override
    public void onEmptyData(String message) {

    }
}
