/*
 * Delivers the list of MainPlayletBean items from SelectedPresenter's GET request, together with
 * the total that HttpCallback supplies, to the selected view's GetDataSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

import java.util.List;

public class SelectedDataCallback extends HttpCallback<List<MainPlayletBean>> {
    public final SelectedPresenter presenter;

    public SelectedDataCallback(SelectedPresenter presenter){
        super();
        this.presenter=presenter;
    }
    @Override
    public void onDataReceived(List<MainPlayletBean> result, int total) {
        // The cast to raw List keeps the same list object and only drops its static element type.
        List data = (List) result;
        presenter.view.GetDataSuccess(data,total);
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
