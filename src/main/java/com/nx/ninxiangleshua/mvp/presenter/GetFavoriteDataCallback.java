/*
 * Delivers a page of favorites from a GET request to the favorites view, along with the total
 * count supplied by HttpCallback. An empty response is reported as a success too, so the view gets
 * a list on both paths.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.MyFavoriteBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class GetFavoriteDataCallback extends HttpCallback<List<MyFavoriteBean>> {
    public final MyFavoritePresenter presenter;

    public GetFavoriteDataCallback(MyFavoritePresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(List<MyFavoriteBean> result, int total) {
        // The cast to raw List keeps the same list object and only drops its static element type.
        List data = (List) result;
        presenter.view.GetFavoriteDataSuccess(data,total);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {
        presenter.view.GetFavoriteDataSuccess(new ArrayList<>(),0);
    }
}
