/*
 * Runs the search screen's two GET requests through the inherited model. Recommendations go
 * through the separate GetRecommendDataCallback. Play search results use an inline callback that
 * forwards the list and total to the view's GetPlayData. Both read the view field when the
 * response arrives.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.SearchContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter implements SearchContract.IP{

    public SearchContract.IV view;


    public SearchPresenter(SearchContract.IV view) {
        this.view=view;
    }


    @Override
    public void GetRecommendData(String url,Map<String,String> param) {
        model.GetData(url,param,new GetRecommendDataCallback(this));
    }

    @Override
    public void SearchPlayData(String url,Map<String,String> param) {
        // The anonymous callback reads the outer view field on each response, so assigning a new
        // view before the reply arrives sends the results there.
        model.GetData(url, param, new HttpCallback<List<MainPlayletBean>>() {
            @Override
            public void onDataReceived(List<MainPlayletBean> result, int total) {
                List data = (List) result;
                view.GetPlayData(data,total);
            }

            @Override
            public void onRequestFailed(String code, String message) {

            }

            @Override
            public void onEmptyData(String mes) {

            }
        });
    }


}
