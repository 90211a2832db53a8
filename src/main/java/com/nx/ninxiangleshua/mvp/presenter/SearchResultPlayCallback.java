/*
 * Passes play search results from SearchResultPresenter's GET request to the result view's
 * GetPlayData, together with the total supplied by HttpCallback. It forwards the same shape of
 * data as the inline callback in SearchPresenter.SearchPlayData, but to SearchResultContract.IV.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.List;

public class SearchResultPlayCallback extends HttpCallback<List<MainPlayletBean>> {
    public final SearchResultPresenter presenter;

    public SearchResultPlayCallback(SearchResultPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(List<MainPlayletBean> result, int total) {
        List data = (List) result;
        presenter.view.GetPlayData(data,total);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
