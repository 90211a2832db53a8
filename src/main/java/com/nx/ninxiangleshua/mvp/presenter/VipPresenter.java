/*
 * Turns VIP-screen requests into HTTP calls and routes each reply back to the view passed to the
 * constructor. Every method builds a callback tied to this presenter, checks model.httpUtil, then
 * sends through HttpUtil.instance. User info is a GET, the leave-pop and order requests are POSTs,
 * and the log update posts a plain string body. Replies reach the view only through the public
 * view field.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpUtil;
import com.nx.ninxiangleshua.mvp.Contrant.VipContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class VipPresenter extends BasePresenter implements VipContract.IP {
    public VipContract.IV view;

    public VipPresenter(VipContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetUserInfo(String url, Map<String, String> params) {
        VipUserInfoCallback callback = new VipUserInfoCallback(this);
        // Throws NullPointerException before any request when model.httpUtil is unset, while the
        // send itself uses the static HttpUtil.instance; each method here repeats this guard.
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.get(url, params, callback);
    }

    @Override
    public void getLeavePopActVar(String url, Map<String, String> params) {
        VipLeavePopCallback callback = new VipLeavePopCallback(this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.post(url, params, callback);
    }

    @Override
    public void UpdateLog(String url, String params) {
        // This is a raw HttpCallback typed for OrderInfo: a parsed OrderInfo is cast and then
        // discarded, so the view learns of success only through onEmptyData below.
        HttpCallback callback = new HttpCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data, int timestamp) {
                OrderInfo info = (OrderInfo) data;
            }

            @Override
            public void onRequestFailed(String code, String message) {
                view.HttpRequestFailure(code, message);
            }

            @Override
            public void onEmptyData(String message) {

                //把原始数据返回到view中去
                view.UpdateLogSuccess(message);
            }
        };
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        // postString sends params as a single string rather than a key-value map.
        HttpUtil.instance.postString(url, params, callback);
    }

    @Override
    public void GetOrderInfo(String url, Map<String, String> params) {
        HttpCallback callback = new HttpCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data, int timestamp) {
                OrderInfo info = (OrderInfo) data;
                view.GetOrderInfoSuccess(info);
            }

            @Override
            public void onRequestFailed(String code, String message) {
                // A failed order request notifies the view twice, first through the order-specific
                // GetOrderInfoFailure and then through the shared HttpRequestFailure.
                view.GetOrderInfoFailure(code, message);
                view.HttpRequestFailure(code, message);
            }

            @Override
            public void onEmptyData(String message) {

            }
        };
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.post(url, params, callback);
    }

}
