/*
 * Forwards the ReportBean returned by the POST in MainPresenter.ReportAction to the main view's
 * ReportActionSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class ReportActionCallback extends HttpCallback<ReportBean> {
    public final MainPresenter presenter;

    /**
     * The constructor has no explicit super() call, unlike the other callbacks here. Java inserts
     * the no-argument super call anyway, so construction behaves the same.
     */
    public ReportActionCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(ReportBean result, int total) {
        ReportBean data = (ReportBean) result;
        presenter.view.ReportActionSuccess(data);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
