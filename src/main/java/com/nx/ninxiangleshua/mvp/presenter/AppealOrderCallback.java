/*
 * Reports the outcome of an order appeal POST to the order list view. A response with a body and
 * an empty response both end in the same AppealSuccess call, so the view cannot tell the two
 * apart, and the body itself is never passed on.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.BaseBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class AppealOrderCallback extends HttpCallback<BaseBean> {
    /**
     * Set once in the constructor and read only when a response arrives, so the view reached is
     * whatever the presenter holds at that moment.
     */
    public final OrderListPresenter presenter;

    public AppealOrderCallback(OrderListPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(BaseBean result, int total) {
        BaseBean data = (BaseBean) result;
        presenter.view.AppealSuccess();
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {
        presenter.view.AppealSuccess();
    }
}
