/*
 * Fetches play search results with a GET through the inherited model. SearchResultPlayCallback
 * later calls this presenter's view field with the list and total.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.SearchResultContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class SearchResultPresenter extends BasePresenter implements SearchResultContract.IP{

    public SearchResultContract.IV view;


    public SearchResultPresenter(SearchResultContract.IV view) {
        this.view=view;
    }


    @Override
    public void SearchPlayData(String url,Map<String,String> param) {
        model.GetData(url,param, new SearchResultPlayCallback(this));
    }

}
