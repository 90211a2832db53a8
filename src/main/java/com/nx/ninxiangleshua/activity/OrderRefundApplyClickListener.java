/*
 * Submits a refund appeal for the order chosen on the order list. If the phone or message field is
 * empty it shows a toast and stops; otherwise it posts the signed form, and AppealOrderCallback
 * passes the reply to the presenter.
 */
package com.nx.ninxiangleshua.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.tools.r8.a;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.presenter.OrderListPresenter;
import com.nx.ninxiangleshua.mvp.presenter.AppealOrderCallback;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.Map;

public class OrderRefundApplyClickListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public OrderRefundApplyClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a field holding only spaces counts as empty; the phone is checked
        // first, so when both are empty only the phone prompt appears.
        String phone = activity.appealViewHolder.mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        String reason = activity.appealViewHolder.mEtMessage.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("请输入申诉内容");
            return;
        }
        OrderListPresenter presenter = activity.presenter;
        String url = a.I("https://api.app.shortvideo.example", "/iap/app/order/applyOrderRefund");
        Map<String, String> params = ApiParams.createBaseParams();
        params.put("orderNo", activity.selectedOrderNo);
        params.put("phone", phone);
        params.put("msg", reason);
        params.put("applyChannel", "0");
        // signParams runs after the last put, so every field above is already in the map when it
        // is called.
        ApiParams.signParams(params);
        HttpManager.INSTANCE.post(url, params, new AppealOrderCallback(presenter));
    }
}
