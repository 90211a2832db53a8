/*
 * Hands a page of orders from the order list GET request to the order list view, forwarding the
 * list and the total that HttpCallback supplies.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.List;

public class OrderListDataCallback extends HttpCallback<List<OrderBean>> {
    public final OrderListPresenter presenter;

    public OrderListDataCallback(OrderListPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(List<OrderBean> result, int total) {
        // The cast to raw List keeps the same list object and only drops its static element type.
        List data = (List)result;
        presenter.view.GetDataSuccess(data,total);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
