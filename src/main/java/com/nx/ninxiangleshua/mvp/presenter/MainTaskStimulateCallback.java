/*
 * Passes the reply to a task stimulation request, parsed as a ReportBean, to
 * MainActivityPresenter's view through TaskStimulateSuccess. Failures and empty responses call no
 * view method.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class MainTaskStimulateCallback extends HttpCallback<ReportBean> {

    public final MainActivityPresenter presenter;

    public MainTaskStimulateCallback(MainActivityPresenter mainActivityPresenter) {
        this.presenter=mainActivityPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(ReportBean data, int flag) {
        ReportBean bean=(ReportBean) data;
        presenter.view.TaskStimulateSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
