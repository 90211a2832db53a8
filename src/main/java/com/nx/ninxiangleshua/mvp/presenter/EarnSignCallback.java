/*
 * Passes the SignBean from a sign-in POST to EarnPresenter's view through SignSuccess. Failures
 * and empty responses call no view method, so the view hears only of successful sign-ins.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.SignBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class EarnSignCallback extends HttpCallback<SignBean> {

    public final EarnPresenter presenter;

    public EarnSignCallback(EarnPresenter earnPresenter) {
        this.presenter=earnPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(SignBean data, int flag) {
        SignBean bean=(SignBean) data;
        presenter.view.SignSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
