/*
 * Delivers the ReturnRuleBean fetched by ReturnRulePresenter.QueryStatus to the view's
 * QueryStatusSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ReturnRuleBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class QueryStatusCallback extends HttpCallback<ReturnRuleBean> {
    public final ReturnRulePresenter presenter;

    public QueryStatusCallback(ReturnRulePresenter presenter){
        super();
        this.presenter=presenter;
    }

    @Override
    public void onDataReceived(ReturnRuleBean result, int total) {
        // The total supplied by HttpCallback is not forwarded; the view receives just the bean,
        // reached through the presenter's public view field.
        ReturnRuleBean data = (ReturnRuleBean) result;
        presenter.view.QueryStatusSuccess(data);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
