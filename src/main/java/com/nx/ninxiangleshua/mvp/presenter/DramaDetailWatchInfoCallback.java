/*
 * Delivers watch info to DramaDetailPresenter's view through GetWatchInfoSuccess. Request failures
 * go to HttpRequestFailure with their code and message.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.WatchInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class DramaDetailWatchInfoCallback extends HttpCallback<WatchInfoBean> {

    public final DramaDetailPresenter presenter;

    public DramaDetailWatchInfoCallback(DramaDetailPresenter dramaDetailPresenter) {
        this.presenter=dramaDetailPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {
        presenter.view.HttpRequestFailure(errCode,errMsg);
    }

    @Override
    public void onDataReceived(WatchInfoBean data,int flag) {
        WatchInfoBean bean=(WatchInfoBean) data;
        presenter.view.GetWatchInfoSuccess(bean);
    }

    /**
     * An empty response becomes a freshly constructed WatchInfoBean, so the view gets
     * GetWatchInfoSuccess for both data and empty replies and must handle a bean with unset
     * fields.
     */
    @Override
    public void onEmptyData(String msg) {
        WatchInfoBean bean=new WatchInfoBean();
        presenter.view.GetWatchInfoSuccess(bean);
    }
}
