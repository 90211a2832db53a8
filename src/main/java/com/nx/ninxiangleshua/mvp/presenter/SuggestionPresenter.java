/*
 * Posts the suggestion form's params to the given url through the model's client and passes the
 * reply text to the view. The view is fixed when the presenter is constructed, and each callback
 * reaches it directly.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.SuggestionContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

/**
 * Presenter for the feedback screen: posts the suggestion and hands the server's reply to the view.
 */
public class SuggestionPresenter extends BasePresenter implements SuggestionContract.IP {

    public SuggestionContract.IV view;

    public SuggestionPresenter(SuggestionContract.IV view) {
        this.view = view;
    }

    @Override
    public void PostSuggestion(String url, Map<String, String> params) {
        model.client.post(url, params, new HttpCallback<String>() {
            @Override
            public void onRequestFailed(String errCode, String errMsg) {

            }

            @Override
            public void onDataReceived(String data, int flag) {
                view.PostSuggestionSuccess(data);
            }

            @Override
            public void onEmptyData(String msg) {
                // An empty reply still counts as success: its message goes to the same view method
                // as real data.
                view.PostSuggestionSuccess(msg);
            }
        });
    }
}
