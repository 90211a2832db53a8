/*
 * Passes the ReportBean from an action report response to DramaDetailPresenter's view. Failures
 * and empty responses call no view method, so the view hears only of reports that return data.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class DramaDetailReportCallback extends HttpCallback<ReportBean> {

    public final DramaDetailPresenter presenter;

    public DramaDetailReportCallback(DramaDetailPresenter dramaDetailPresenter) {
        this.presenter=dramaDetailPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(ReportBean data,int flag) {
        ReportBean bean=(ReportBean) data;
        presenter.view.ReportActionSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
