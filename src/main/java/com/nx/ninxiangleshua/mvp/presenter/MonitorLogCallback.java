/*
 * Completes the monitor log request started by SplashPresenter.GetMonitorLog by passing its
 * outcome to the splash view. A received bean goes to GetMonitorLogSuccess, a failure goes to
 * HttpRequestFailure, and an empty response is reported as a success. In each branch the view call
 * comes before the write to MvpApplication, so the view callback still sees the flag's earlier
 * value.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.MonitorLogBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class MonitorLogCallback extends HttpCallback<MonitorLogBean> {
    public final SplashPresenter presenter;
    public MonitorLogCallback(SplashPresenter presenter){
        super();
        this.presenter=presenter;
    }

    // Every outcome of the monitor log request clears the application flag.
    @Override
    public void onDataReceived(MonitorLogBean result, int total) {
        MonitorLogBean data = (MonitorLogBean) result;
        presenter.view.GetMonitorLogSuccess(data);
        MvpApplication.instance.analyticsEnabled = false;
    }

    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpRequestFailure(code,message);
        MvpApplication.instance.analyticsEnabled = false;
    }

    @Override
    public void onEmptyData(String mes) {
        // The view gets a default-constructed bean instead of null, so GetMonitorLogSuccess
        // receives a non-null argument on this path too.
        presenter.view.GetMonitorLogSuccess(new MonitorLogBean());
        MvpApplication.instance.analyticsEnabled = false;
    }
}
