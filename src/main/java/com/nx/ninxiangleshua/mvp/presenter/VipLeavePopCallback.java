/*
 * Hands the string reply of VipPresenter.getLeavePopActVar to the VIP view via
 * getLeavePopActVarSuccess, and sends a failure's code and message to the shared
 * HttpRequestFailure handler.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class VipLeavePopCallback extends HttpCallback<String> {
    private final VipPresenter presenter;

    public VipLeavePopCallback(VipPresenter vipPresenter) {
        this.presenter = vipPresenter;
    }

    @Override
    public void onSuccess(String data, int timestamp) {
        String bean = (String) data;
        presenter.view.getLeavePopActVarSuccess(bean);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpRequestFailure(code, message);
    }

    /**
     * Empty replies produce no view call.
     */
    @Override
    public void onEmptyData(String message) {

    }
}
