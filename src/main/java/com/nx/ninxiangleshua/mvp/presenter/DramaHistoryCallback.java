/*
 * Forwards the history list and its flag from a history GET to DramaHistoryPresenter's view.
 * Failures and empty responses are dropped, so the view gets no callback at all in those cases.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.List;

public class DramaHistoryCallback extends HttpCallback<List<HistoryDramaBean>> {

    public final DramaHistoryPresenter presenter;

    public DramaHistoryCallback(DramaHistoryPresenter dramaHistoryPresenter) {
        this.presenter=dramaHistoryPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(List<HistoryDramaBean> data, int flag) {
        List bean=(List)data;
        presenter.view.GetHistoryDataSuccess(bean,flag);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
