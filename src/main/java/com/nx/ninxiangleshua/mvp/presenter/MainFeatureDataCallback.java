/*
 * Passes the string result of a feature data request to MainActivityPresenter's view through
 * GetFeatureDataSuccess. Failures and empty responses call no view method, so the view hears only
 * of replies that carry data.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class MainFeatureDataCallback extends HttpCallback<String> {

    public final MainActivityPresenter presenter;

    public MainFeatureDataCallback(MainActivityPresenter mainActivityPresenter) {
        this.presenter=mainActivityPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(String data, int flag) {
        String bean=(String)data;
        presenter.view.GetFeatureDataSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
