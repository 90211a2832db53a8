/*
 * Passes the TaskBean from a task list GET to EarnPresenter's view through GetTaskSuccess.
 * Failures and empty responses call no view method, so the view hears only of lists that arrive
 * with data.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.TaskBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class EarnTaskCallback extends HttpCallback<TaskBean> {

    public final EarnPresenter presenter;

    public EarnTaskCallback(EarnPresenter earnPresenter) {
        this.presenter=earnPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(TaskBean data, int flag) {
        TaskBean bean=(TaskBean) data;
        presenter.view.GetTaskSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
