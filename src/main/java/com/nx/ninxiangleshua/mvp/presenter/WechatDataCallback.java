/*
 * Forwards the GetWechatBean parsed from the WithdrawPresenter.GetWechatData POST to the withdraw
 * view via GetWechatDataSuccess, looking up the presenter's view field when the reply lands.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.GetWechatBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class WechatDataCallback extends HttpCallback<GetWechatBean> {
    private final WithdrawPresenter presenter;

    public WechatDataCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(GetWechatBean data, int timestamp) {
        GetWechatBean bean = (GetWechatBean) data;
        presenter.view.GetWechatDataSuccess(bean);
    }

    /**
     * Neither a failure nor an empty reply reaches the view, so a screen waiting on this data gets
     * no callback in those cases.
     */
    @Override
    public void onRequestFailed(String code, String message) {
    }

    @Override
    public void onEmptyData(String message) {

    }
}
