/*
 * Issues the main screen's requests through the base model's client. User info and the newcomer
 * pocket go by GET; feature data, action reports and task stimulation go by form POST; the log
 * upload goes as a JSON POST. Every callback holds this presenter and reports to the view stored
 * in the view field.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.MainActivityContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class MainActivityPresenter extends BasePresenter implements MainActivityContract.IP {

    public MainActivityContract.IV view;

    public MainActivityPresenter(MainActivityContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetUserInfo(String url, Map<String, String> para) {
        model.client.get(url,para,new MainUserInfoCallback(this));
    }

    @Override
    public void GetFeatureData(String url, Map<String, String> para) {
        model.client.post(url,para,new MainFeatureDataCallback(this));
    }

    /**
     * Sends json as the request body. The view hears of this request only through an empty
     * response, whose message goes to UpdateLogSuccess; data responses and failures are dropped.
     */
    @Override
    public void UpdateLog(String url, String json) {
        model.client.postJson(url,json,new HttpCallback<OrderInfo>() {
            @Override
            public void onRequestFailed(String errCode, String errMsg) {

            }

            @Override
            public void onDataReceived(OrderInfo data, int flag) {
                OrderInfo bean=(OrderInfo) data;
            }

            @Override
            public void onEmptyData(String msg) {
                view.UpdateLogSuccess(msg);
            }
        });
    }

    @Override
    public void ReportAction(String url, Map<String, String> para) {
        model.client.post(url,para,new MainReportActionCallback(this));
    }

    @Override
    public void QueryNewcomerPocket(String url, Map<String, String> para) {
        model.client.get(url,para,new MainNewcomerPocketCallback(this));
    }

    @Override
    public void TaskStimulate(String url, Map<String, String> para) {
        model.client.post(url,para,new MainTaskStimulateCallback(this));
    }
}
