/*
 * Turns the result of a delete-favorite POST into a notification on the favorites view. A response
 * with a body and an empty response both call DeleteFavoriteDataSuccess with no arguments, so the
 * view learns only that the request finished without error.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.BaseBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class DeleteFavoriteDataCallback extends HttpCallback<BaseBean> {
    /**
     * Gives access to the presenter's public view field at response time.
     */
    public final MyFavoritePresenter presenter;

    public DeleteFavoriteDataCallback(MyFavoritePresenter presenter){
        super();
        this.presenter=presenter;
    }

    @Override
    public void onDataReceived(BaseBean result, int total) {
        BaseBean data = (BaseBean) result;
        presenter.view.DeleteFavoriteDataSuccess();
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {
        presenter.view.DeleteFavoriteDataSuccess();
    }
}
