/*
 * Reports the outcome of a favorite add or remove request to DramaDetailPresenter's view. On
 * failure the view gets the error code and message; otherwise it gets AddOrDelFavoriteSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.BaseBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class DramaDetailFavoriteCallback extends HttpCallback<BaseBean> {

    public final DramaDetailPresenter presenter;

    public DramaDetailFavoriteCallback(DramaDetailPresenter dramaDetailPresenter) {
        this.presenter=dramaDetailPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {
        presenter.view.HttpRequestFailure(errCode,errMsg);
    }

    @Override
    public void onDataReceived(BaseBean data,int flag) {
        BaseBean bean=(BaseBean) data;
        presenter.view.AddOrDelFavoriteSuccess();
    }

    /**
     * An empty response also counts as success, so the view updates whether or not the server
     * returns a body.
     */
    @Override
    public void onEmptyData(String msg) {
        presenter.view.AddOrDelFavoriteSuccess();
    }
}
