/*
 * Delivers the outcome of WithdrawPresenter.BindAccount to that presenter's view: the string
 * payload goes to BindAccountSuccess and a failure's message goes to BindFailure.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class BindAccountCallback extends HttpCallback<String> {
    private final WithdrawPresenter presenter;

    public BindAccountCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(String data, int timestamp) {
        String bean = (String) data;
        presenter.view.BindAccountSuccess(bean);
    }

    /**
     * Only the message is forwarded and the code is dropped; an empty reply produces no view call
     * at all.
     */
    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.BindFailure(message);
    }

    @Override
    public void onEmptyData(String message) {

    }
}
