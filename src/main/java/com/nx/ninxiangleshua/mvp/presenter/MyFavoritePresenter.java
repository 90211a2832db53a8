/*
 * Starts the favorites screen's requests through the inherited model. Loading history and loading
 * favorites use GET, and deleting a favorite uses POST. Each request gets its own callback class,
 * which holds this presenter and reports back through its public view field. The presenter keeps
 * no state besides that view.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.MyFavoriteContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class MyFavoritePresenter extends BasePresenter implements MyFavoriteContract.IP{

    public MyFavoriteContract.IV view;


    public MyFavoritePresenter(MyFavoriteContract.IV view) {
        this.view=view;
    }


    @Override
    public void GetHistoryData(String url,Map<String,String> param) {
        model.GetData(url,param,new GetHistoryDataCallback(this));
    }

    @Override
    public void GetFavoriteData(String url,Map<String,String> param) {
        model.GetData(url,param,new GetFavoriteDataCallback(this));
    }

    @Override
    public void DeleteFavoriteData(String url,Map<String,String> param) {
        model.PostData(url,param,new DeleteFavoriteDataCallback(this));
    }

}
