/*
 * Fetches the record list for the view held here. GetWithdrawRecord issues a GET through
 * HttpUtil.instance with a WithdrawRecordCallback bound to this presenter, and that callback later
 * reads the public view field to deliver the result or a failure.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpUtil;
import com.nx.ninxiangleshua.mvp.Contrant.WithdrawListContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class WithdrawListPresenter extends BasePresenter implements WithdrawListContract.IP {
    public WithdrawListContract.IV view;

    public WithdrawListPresenter(WithdrawListContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetWithdrawRecord(String url, Map<String, String> params) {
        WithdrawRecordCallback callback = new WithdrawRecordCallback( this);
        // Throws NullPointerException before sending when model.httpUtil is unset.
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.get(url, params, callback);
    }
}
