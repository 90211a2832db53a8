/*
 * Drives the withdraw screen. Each of the seven request methods builds a callback holding this
 * presenter, checks model.httpUtil, and sends through HttpUtil.instance. User info, Ali data and
 * withdraw data are fetched with GET, while WeChat data, the report action, account binding and
 * the withdrawal itself are POSTs. Results return asynchronously through the callbacks, which read
 * the public view field, so any view call goes to whatever view that field holds at that moment.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpUtil;
import com.nx.ninxiangleshua.mvp.Contrant.WithdrawContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter implements WithdrawContract.IP {
    /**
     * The callback classes read this field directly when replies arrive; in this code only the
     * constructor assigns it.
     */
    public WithdrawContract.IV view;

    public WithdrawPresenter(WithdrawContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetUserInfo(String url, Map<String, String> params) {
        UserInfoCallback callback = new UserInfoCallback(this);
        // Throws NullPointerException before sending when model.httpUtil is unset; every request
        // method below repeats this check before using HttpUtil.instance.
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.get(url, params, callback);
    }

    @Override
    public void GetWechatData(String url, Map<String, String> params) {
        WechatDataCallback callback = new WechatDataCallback(this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.post(url, params, callback);
    }

    @Override
    public void GetAliData(String url, Map<String, String> params) {
        AliDataCallback callback = new AliDataCallback( this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.get(url, params, callback);
    }

    @Override
    public void GetWithdrawData(String url, Map<String, String> params) {
        WithdrawDataCallback callback = new WithdrawDataCallback( this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.get(url, params, callback);
    }

    @Override
    public void ReportAction(String url, Map<String, String> params) {
        ReportActionCallback callback = new ReportActionCallback( this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.post(url, params, callback);
    }

    @Override
    public void BindAccount(String url, Map<String, String> params) {
        BindAccountCallback callback = new BindAccountCallback( this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.post(url, params, callback);
    }

    @Override
    public void Withdraw(String url, Map<String, String> params) {
        WithdrawCallback callback = new WithdrawCallback( this);
        if (model.httpUtil == null) {
            throw new NullPointerException();
        }
        HttpUtil.instance.post(url, params, callback);
    }

    /**
     * This callback is nested and static, unlike the others, but works the same way: it keeps the
     * presenter passed in and sends a parsed ReportBean to ReportActionSuccess.
     */
    public static class ReportActionCallback extends HttpCallback<ReportBean> {
        private final WithdrawPresenter presenter;

        public ReportActionCallback(WithdrawPresenter withdrawPresenter) {
            this.presenter = withdrawPresenter;
        }

        @Override
        public void onSuccess(ReportBean data, int timestamp) {
            ReportBean bean = (ReportBean) data;
            presenter.view.ReportActionSuccess(bean);
        }

        /**
         * Failures and empty replies of the report POST reach no view method.
         */
        @Override
        public void onRequestFailed(String code, String message) {
        }

        @Override
        public void onEmptyData(String message) {

        }
    }
}
