/*
 * Posts a user-status update through the base model's client. The view learns of the result only
 * through onEmptyData, which passes its message to UpdateUserStatusSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.LogOffContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class LogOffPresenter extends BasePresenter implements LogOffContract.IP {

    public LogOffContract.IV view;

    public LogOffPresenter(LogOffContract.IV view) {
        this.view = view;
    }

    @Override
    public void UpdateUserStatus(String url, Map<String, String> para) {
        model.client.post(url,para,new HttpCallback<OrderInfo>() {
            @Override
            public void onRequestFailed(String errCode, String errMsg) {

            }

            // A response that carries data calls no view method, and neither does a failure, so
            // the view sees success only when the server returns an empty body.
            @Override
            public void onDataReceived(OrderInfo data, int flag) {
                OrderInfo bean=(OrderInfo) data;

            }

            @Override
            public void onEmptyData(String msg) {
                view.UpdateUserStatusSuccess(msg);
            }
        });
    }
}
