/*
 * Loads the user profile for MyContract.IV by handing a GET request and a GetUserInfoCallback to
 * the inherited model. The callback reaches the view through this presenter's public view field.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.MyContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class MyPresenter extends BasePresenter implements MyContract.IP{

    public MyContract.IV view;


    public MyPresenter(MyContract.IV view) {
        this.view = view;
    }


    @Override
    public void GetUserInfo(String url,Map<String,String> param) {
        model.GetData(url,param,new GetUserInfoCallback(this));
    }

    @Override
    public void GetData(String url,Map<String,String> param) {

    }
}
