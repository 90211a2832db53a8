/*
 * Passes the search recommendations fetched by SearchPresenter.GetRecommendData to the search
 * view, together with the total count. The view is reached through the presenter's public view
 * field when the response arrives.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.SearchRecommendBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.List;

public class GetRecommendDataCallback extends HttpCallback<List<SearchRecommendBean>> {
    public final SearchPresenter presenter;

    public GetRecommendDataCallback(SearchPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(List<SearchRecommendBean> result, int total) {
        // The list object and the total are forwarded exactly as HttpCallback supplied them.
        List data = (List) result;
        presenter.view.GetRecommendDataSuccess(data,total);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
