/*
 * Passes the NewcomerPocketBean from a newcomer pocket query to MainActivityPresenter's view.
 * Failures and empty responses call no view method, so the view gets no result in those cases and
 * must not wait for one.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.NewcomerPocketBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class MainNewcomerPocketCallback extends HttpCallback<NewcomerPocketBean> {

    public final MainActivityPresenter presenter;

    public MainNewcomerPocketCallback(MainActivityPresenter mainActivityPresenter) {
        this.presenter=mainActivityPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(NewcomerPocketBean data, int flag) {
        NewcomerPocketBean bean=(NewcomerPocketBean) data;
        presenter.view.QueryNewcomerPocketSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
