/*
 * Sends a GET for drama list data through the base model's client. Each call creates a new
 * CommonDramaCallback bound to this presenter, which reports results to the view set in the
 * constructor.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.CommonDramaContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class CommonDramaPresenter extends BasePresenter implements CommonDramaContract.IP {
    public CommonDramaContract.IV view;

    public CommonDramaPresenter(CommonDramaContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetData(String url, Map<String, String> map) {
        model.client.get(url, map,new CommonDramaCallback(this));
    }
}
