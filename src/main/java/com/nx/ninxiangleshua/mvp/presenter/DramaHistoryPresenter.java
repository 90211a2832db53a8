/*
 * Sends a GET for watch history through the base model's client. Each call uses a new
 * DramaHistoryCallback that reports the returned list to the view set in the constructor.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.DramaHistoryContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class DramaHistoryPresenter extends BasePresenter implements DramaHistoryContract.IP {

    public DramaHistoryContract.IV view;

    public DramaHistoryPresenter(DramaHistoryContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetHistoryData(String url, Map<String, String> map) {
        model.client.get(url,map,new DramaHistoryCallback(this));
    }
}
