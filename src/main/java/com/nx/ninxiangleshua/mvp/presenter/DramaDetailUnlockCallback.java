/*
 * Relays the result of an unlock-count change to DramaDetailPresenter's view. On success the view
 * gets the returned ModifyUnlockBean; on failure it gets the error code and message.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.ModifyUnlockBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class DramaDetailUnlockCallback extends HttpCallback<ModifyUnlockBean> {

    public final DramaDetailPresenter presenter;

    public DramaDetailUnlockCallback(DramaDetailPresenter dramaDetailPresenter) {
        this.presenter=dramaDetailPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {
        presenter.view.HttpRequestFailure(errCode,errMsg);
    }

    @Override
    public void onDataReceived(ModifyUnlockBean data,int flag) {
        ModifyUnlockBean bean=(ModifyUnlockBean) data;
        presenter.view.ModifyUnlockNumSuccess(bean);
    }

    /**
     * An empty response calls no view method, so the view gets neither a success nor a failure.
     */
    @Override
    public void onEmptyData(String msg) {

    }
}
