/*
 * Receives the result of WithdrawPresenter.GetAliData and hands the parsed GetAliPayBean to that
 * presenter's view through GeAliDataSuccess. The presenter is fixed at construction, and its
 * public view field is read only when the reply arrives.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.GetAliPayBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class AliDataCallback extends HttpCallback<GetAliPayBean> {
    private final WithdrawPresenter presenter;

    public AliDataCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;

    }

    @Override
    public void onSuccess(GetAliPayBean data, int timestamp) {
        GetAliPayBean bean = (GetAliPayBean) data;
        presenter.view.GeAliDataSuccess(bean);

    }

    /**
     * Request failures and empty replies end here with no view call, so the view gets no signal in
     * either case.
     */
    @Override
    public void onRequestFailed(String code, String message) {
    }

    @Override
    public void onEmptyData(String message) {

    }
}
