/*
 * Hands the list from a drama list request back to CommonDramaPresenter's view, together with the
 * flag the request layer supplies. Failures and empty responses call no view method, so the view
 * hears nothing in those cases.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.List;

public class CommonDramaCallback extends HttpCallback<List<MainPlayletBean>> {
    public final CommonDramaPresenter presenter;

    public CommonDramaCallback(CommonDramaPresenter commonDramaPresenter) {
        this.presenter=commonDramaPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(List<MainPlayletBean> data,int flag) {
        List bean=(List)data;
        presenter.view.GetDataSuccess(bean,flag);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
