/*
 * Reports a favorite add or remove to IntroductionPresenter's view. A data response and an empty
 * response both call AddOrDelFavoriteSuccess. A failure calls nothing, so the view cannot tell a
 * failed request from one still pending.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.BaseBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class IntroductionFavoriteCallback extends HttpCallback<BaseBean> {

    public final IntroductionPresenter presenter;

    public IntroductionFavoriteCallback(IntroductionPresenter introductionPresenter) {
        this.presenter=introductionPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(BaseBean data, int flag) {
        BaseBean bean=(BaseBean)data;
        presenter.view.AddOrDelFavoriteSuccess();
    }

    @Override
    public void onEmptyData(String msg) {
        presenter.view.AddOrDelFavoriteSuccess();
    }
}
