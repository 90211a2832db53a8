/*
 * Issues the drama detail screen's requests: order info, watch info, unlock count, last-watched
 * position, favorites and action reports. Each method sends one request through the base model's
 * client. Watch info goes by GET and every other request by POST. A callback reports each result
 * back to the view field. Order info uses an inline anonymous callback; the other requests use
 * separate callback classes built with this presenter, which reach the view through
 * presenter.view.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.DramaDetailContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class DramaDetailPresenter extends BasePresenter implements DramaDetailContract.IP {
    /**
     * The callback classes read this field directly when responses arrive, so replacing it
     * redirects the results of requests already in flight.
     */
    public DramaDetailContract.IV view;

    public DramaDetailPresenter(DramaDetailContract.IV view) {
        this.view = view;
    }

    @Override
    public void GetOrderInfo(String url, Map<String,String> para) {
        model.client.post(url, para,new HttpCallback<OrderInfo>() {
            @Override
            public void onRequestFailed(String errCode, String errMsg) {
                view.HttpRequestFailure(errCode,errMsg);
            }

            @Override
            public void onDataReceived(OrderInfo data,int flag) {
                OrderInfo bean=(OrderInfo)data;
                view.GetOrderInfoSuccess(bean);
            }

            // An empty order-info response calls nothing on the view, so the view gets neither
            // success nor failure in that case.
            @Override
            public void onEmptyData(String msg) {

            }
        });
    }

    @Override
    public void GetWatchInfo(String url, Map<String, String> para) {
        model.client.get(url,para,new DramaDetailWatchInfoCallback(this));
    }

    @Override
    public void ModifyUnlockNum(String url, Map<String, String> para) {
        model.client.post(url,para,new DramaDetailUnlockCallback(this));
    }

    @Override
    public void ModifyLastWatch(String url, Map<String, String> para) {
        model.client.post(url,para,new DramaDetailLastWatchCallback(this));
    }

    @Override
    public void AddOrDelFavorite(String url, Map<String, String> para) {
        model.client.post(url,para,new DramaDetailFavoriteCallback(this));
    }

    @Override
    public void ReportAction(String url, Map<String, String> para) {
        model.client.post(url,para,new DramaDetailReportCallback(this));
    }
}
