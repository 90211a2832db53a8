/*
 * Starts the splash screen's five requests through the inherited model and routes each result to
 * SplashContract.IV. GetData is sent as a form POST, UpdateLog passes its param string unchanged
 * to model.PostJson, and the user, IP and monitor log lookups go out as GETs, each with its own
 * named callback. Failures from all five requests reach the view through the same
 * HttpRequestFailure method, so that call alone does not say which request failed.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.SplashContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class SplashPresenter extends BasePresenter implements SplashContract.IP{

    public SplashContract.IV view;


    public SplashPresenter(SplashContract.IV view) {
        this.view=view;
    }


    @Override
    public void GetData(String url, Map<String, String> params) {
      // Although the method is named GetData, this request is sent with PostData as a POST
      // carrying form parameters.
      model.PostData(url,params,new SplashDataCallback(this));
    }

    @Override
    public void GetUserInfo(String url,Map<String,String> param) {
        model.GetData(url,param,new SplashUserInfoCallback(this));
    }

    @Override
    public void GetIpInfo(String url,Map<String,String> param) {
        model.GetData(url,param,new IpInfoCallback(this));
    }

    @Override
    public void GetMonitorLog(String url,Map<String,String> param) {
        model.GetData(url,param,new MonitorLogCallback(this));
    }

    @Override
    public void UpdateLog(String url, String param) {

        model.PostJson(url, param, new HttpCallback<OrderInfo>() {
            @Override
            public void onDataReceived(OrderInfo data, int total) {
                OrderInfo response = (OrderInfo) data;
            }

            @Override
            public void onRequestFailed(String code, String message) {
                view.HttpRequestFailure(code, message);
            }

            // As with UpdateUserStatus in MainPresenter, the log update counts as successful when
            // the server returns no data. The view receives the empty response's message.
            @Override
            public void onEmptyData(String mes) {
                view.UpdateLogSuccess(mes);
            }
        });
    }


}
