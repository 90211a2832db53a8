package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.android.tools.r8.a;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.LogExpandBean;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;

/**
 * Pay button for a VipPageGuide item. It logs the click and requests an order string only when
 * agreementChecked is set.
 */
public class VipFeaturePayClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final FeatureListBean.VipPageGuide.Data data;

    public VipFeaturePayClickListener(VipActivity activity, FeatureListBean.VipPageGuide.Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        LogBean logBean = new LogBean("payButtonClick");
        LogExpandBean logExpandBean = new LogExpandBean();
        logExpandBean.setPage_id(data.getVipOption().getId());
        logExpandBean.setElement_name(data.getVipOption().getTitle());
        logExpandBean.setPay_amount(data.getVipOption().getPayPrice());
        logExpandBean.setScene("3");
        // The log result is "0" when the stored appInstallTime matches d.d0(), and "1" otherwise.
        if (d.R("appInstallTime", "").equals(d.d0())) {
            logExpandBean.setResult("0");
        } else {
            logExpandBean.setResult("1");
        }
        logBean.setExpand(logExpandBean);
        // The log is sent before the agreement check, so clicks refused for an unchecked agreement
        // are still recorded.
        activity.presenter.UpdateLog("https://api.log.shortvideo.example/log/app", ApiParams.buildLogJson(logBean));

        // The agreement checkbox of the page-guide popup gates payment.
        if (activity.agreementChecked) {
            activity.selectedProductId = data.getVipOption().getId();
            activity.presenter.GetOrderInfo(
                    a.I("https://api.app.shortvideo.example", "/iap/app/pay/getOrderStr"),
                    ApiParams.buildOrderParams(
                            data.getVipOption().getPayPrice(),
                            data.getVipOption().getTitle(),
                            data.getVipOption().getVipTime(),
                            data.getVipOption().getPeriodType(),
                            data.getVipOption().getPeriodNum(),
                            data.getVipOption().getSingleAmount(),
                            data.getVipOption().isReFund(),
                            data.getVipOption().getId(),
                            data.getVipOption().getLimit(),
                            data.getAlipayName()
                    )
            );
        } else {
            ToastUtil.showToast("请阅读并同意《会员服务协议》后继续开通会员");
        }
    }
}
