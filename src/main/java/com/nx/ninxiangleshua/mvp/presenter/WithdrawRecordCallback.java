/*
 * Delivers the WithdrawListBean fetched by WithdrawListPresenter.GetWithdrawRecord to the list
 * view via GetWithdrawRecordSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.WithdrawListBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class WithdrawRecordCallback extends HttpCallback<WithdrawListBean> {
    private final WithdrawListPresenter presenter;

    public WithdrawRecordCallback(WithdrawListPresenter withdrawListPresenter) {
        this.presenter = withdrawListPresenter;
    }

    @Override
    public void onSuccess(WithdrawListBean data, int timestamp) {
        WithdrawListBean bean = (WithdrawListBean) data;
        presenter.view.GetWithdrawRecordSuccess(bean);
    }

    /**
     * HttpFailure takes no arguments, so both the code and the message of a failure are lost here;
     * empty replies make no view call.
     */
    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpFailure();
    }

    @Override
    public void onEmptyData(String message) {

    }
}
