/*
 * Handles the reply to a task-completion request. On success it sends the TaskStimulateBean to
 * EarnPresenter's view; on failure it sends only the error message, without the code.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.TaskStimulateBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class EarnCompletedTaskCallback extends HttpCallback<TaskStimulateBean> {

    public final EarnPresenter presenter;

    public EarnCompletedTaskCallback(EarnPresenter earnPresenter,boolean progressType) {
        // Hands progressType to the HttpCallback base constructor; EarnPresenter passes true here.
        super(progressType);
        this.presenter=earnPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {
        presenter.view.HttpFailure(errMsg);
    }

    @Override
    public void onDataReceived(TaskStimulateBean data, int flag) {
        TaskStimulateBean bean=(TaskStimulateBean) data;
        presenter.view.CompletedTaskSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
