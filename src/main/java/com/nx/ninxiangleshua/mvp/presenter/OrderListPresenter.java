/*
 * Drives the order list screen. GetData fetches orders with GET through OrderListDataCallback, and
 * AppealOrder posts an appeal through AppealOrderCallback. Both callbacks hold this presenter and
 * read its public view field when responses arrive.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.OrderListContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class OrderListPresenter extends BasePresenter implements OrderListContract.IP{

    public OrderListContract.IV view;


    public OrderListPresenter(OrderListContract.IV view) {
        this.view=view;
    }


    @Override
    public void GetData(String url, Map<String, String> param) {
        model.GetData(url,param,new OrderListDataCallback(this));
    }

    @Override
    public void AppealOrder(String url, Map<String,String> param) {
        model.PostData(url,param,new AppealOrderCallback(this));
    }
}
