/*
 * Fetches the selected list with a GET through the inherited model. SelectedDataCallback reports
 * the result back through this presenter's public view field.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.SelectedContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class SelectedPresenter extends BasePresenter implements SelectedContract.IP{

    public SelectedContract.IV view;


    public SelectedPresenter(SelectedContract.IV view) {
        this.view=view;
    }


    @Override
    public void GetData(String url,Map<String,String> param) {
      model.GetData(url,param,new SelectedDataCallback(this));
    }
}
