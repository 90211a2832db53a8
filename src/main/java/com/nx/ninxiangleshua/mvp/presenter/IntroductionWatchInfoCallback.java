/*
 * Delivers watch info to IntroductionPresenter's view through GetWatchInfoSuccess. Failures call
 * nothing on the view.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.WatchInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class IntroductionWatchInfoCallback extends HttpCallback<WatchInfoBean> {

    public final IntroductionPresenter presenter;

    public IntroductionWatchInfoCallback(IntroductionPresenter introductionPresenter) {
        this.presenter=introductionPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(WatchInfoBean data, int flag) {
        WatchInfoBean bean=(WatchInfoBean)data;
        presenter.view.GetWatchInfoSuccess(bean);
    }

    /**
     * An empty response becomes a new WatchInfoBean with unset fields, so the view gets
     * GetWatchInfoSuccess for both data and empty replies.
     */
    @Override
    public void onEmptyData(String msg) {
        WatchInfoBean bean=new WatchInfoBean();
        presenter.view.GetWatchInfoSuccess(bean);
    }
}
