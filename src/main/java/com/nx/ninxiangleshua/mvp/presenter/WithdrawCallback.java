/*
 * Reports the result of the WithdrawPresenter.Withdraw POST to the view: the returned string goes
 * to WithdrawSuccess and a failure's message goes to WithdrawFailure.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class WithdrawCallback extends HttpCallback<String> {
    private final WithdrawPresenter presenter;

    public WithdrawCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(String data, int timestamp) {
        String bean = (String) data;
        presenter.view.WithdrawSuccess(bean);
    }

    /**
     * The failure code is dropped here, and empty replies trigger nothing.
     */
    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.WithdrawFailure(message);
    }

    @Override
    public void onEmptyData(String message) {

    }
}
