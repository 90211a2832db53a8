/*
 * Relays the result of the IP information request started by SplashPresenter.GetIpInfo to the
 * splash view. A received IpBean goes to GetIpInfoSuccess, and a failure's code and message are
 * passed to HttpRequestFailure unchanged.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.IpBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class IpInfoCallback extends HttpCallback<IpBean> {
    public final SplashPresenter presenter;

    public IpInfoCallback(SplashPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(IpBean result, int total) {
        IpBean data = (IpBean) result;
        presenter.view.GetIpInfoSuccess(data);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpRequestFailure(code,message);
    }

    @Override
    public void onEmptyData(String mes) {

    }
}
