/*
 * Reports the splash screen's POST result to SplashContract.IV. A String body goes to
 * GetDataSuccess, while a failure and an empty response both call HttpRequestFailure followed by
 * GetDataFailure.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class SplashDataCallback extends HttpCallback<String> {
    public final SplashPresenter presenter;

    public SplashDataCallback(SplashPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(String result, int total) {
        String data = (String) result;
        presenter.view.GetDataSuccess(data);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpRequestFailure(code,message);
        presenter.view.GetDataFailure();
    }

    @Override
    public void onEmptyData(String mes) {
        // An empty response has no error code, so null is passed as the code alongside the
        // message. The view's HttpRequestFailure must accept a null code.
        presenter.view.HttpRequestFailure(null, mes);
        presenter.view.GetDataFailure();
    }
}
