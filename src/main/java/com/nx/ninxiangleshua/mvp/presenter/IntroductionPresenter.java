/*
 * Sends the introduction screen's two requests through the base model's client: favorites by POST
 * and watch info by GET. Each request gets a new callback that reports to the view set in the
 * constructor.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.IntroductionContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class IntroductionPresenter extends BasePresenter implements IntroductionContract.IP {

    public IntroductionContract.IV view;

    public IntroductionPresenter(IntroductionContract.IV view) {
        this.view = view;
    }

    @Override
    public void AddOrDelFavorite(String url, Map<String, String> map) {
        model.client.post(url,map,new IntroductionFavoriteCallback(this));
    }

    @Override
    public void GetWatchInfo(String url, Map<String, String> para) {
        model.client.get(url,para,new IntroductionWatchInfoCallback(this));
    }
}
