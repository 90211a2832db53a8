/*
 * Confirm button of the order list dialog. It closes the dialog and any open popup, then sends a
 * GET for return orders with page arguments 1 and 100. OrderListDataCallback handles the response
 * on the activity's presenter.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.tools.r8.a;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.presenter.OrderListPresenter;
import com.nx.ninxiangleshua.mvp.presenter.OrderListDataCallback;
import com.nx.ninxiangleshua.util.ApiParams;

public class OrderListConfirmClickListener implements View.OnClickListener {
    public final OrderListActivity activity;
    public final AlertDialog dialog;

    public OrderListConfirmClickListener(OrderListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        // The presenter is read once here and handed to the callback, which reports the response
        // to it.
        OrderListPresenter presenter = activity.presenter;
        HttpManager.INSTANCE.get(
                a.I("https://api.app.shortvideo.example", "/iap/app/order/queryReturnOrder"),
                ApiParams.buildPageParams(1, 100),
                new OrderListDataCallback(presenter)
        );
    }
}
