/*
 * Delivers a page of viewing history from a GET request to the favorites view, along with the
 * total count supplied by HttpCallback. An empty response is reported as a success too, so the
 * view gets a list on both paths.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class GetHistoryDataCallback extends HttpCallback<List<HistoryDramaBean>> {
    public final MyFavoritePresenter presenter;

    public GetHistoryDataCallback(MyFavoritePresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(List<HistoryDramaBean> result, int total) {
        // The cast to raw List keeps the same list object and only drops its static element type.
        List data = (List) result;
        presenter.view.GetHistoryDataSuccess(data, total);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {
        presenter.view.GetHistoryDataSuccess(new ArrayList<>(), 0);
    }
}
