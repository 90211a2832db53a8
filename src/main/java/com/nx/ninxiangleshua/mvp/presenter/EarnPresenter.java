/*
 * Sends the earn screen's requests through the base model's client: a GET for the task list, and
 * POSTs for signing in and for completing a task. Each request gets a new callback bound to this
 * presenter, which reports to the view field.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.EarnContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class EarnPresenter extends BasePresenter implements EarnContract.IP {

    public EarnContract.IV view;

    public EarnPresenter(EarnContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetTask(String url, Map<String, String> map) {
        model.client.get(url,map,new EarnTaskCallback(this));
    }

    @Override
    public void Sign(String url, Map<String, String> map) {
        model.client.post(url,map,new EarnSignCallback(this));
    }

    @Override
    public void CompletedTask(String url, Map<String, String> map) {
        // Only this request passes true to its callback's base constructor; the other two
        // callbacks use its default.
        model.client.post(url,map,new EarnCompletedTaskCallback(this,true));
    }


}
