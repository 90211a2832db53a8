/*
 * Starts the account binding step on the withdraw page. When binding is required it posts an
 * encrypted BindWechatBean and a timestamp to the getOauthConfig endpoint, and WechatDataCallback
 * handles the reply. Otherwise it calls openAuthScheme on the activity's bindView.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.entry.BindWechatBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.presenter.WithdrawPresenter;
import com.nx.ninxiangleshua.mvp.presenter.WechatDataCallback;
import com.nx.ninxiangleshua.util.AesCipherUtil;
import com.nx.ninxiangleshua.util.ApiParams;

import java.util.Map;

public class WithdrawBindWechatClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;
    /**
     * Set when the listener is created and fixed for its whole life; it chooses between the
     * network request and the direct openAuthScheme call.
     */
    public final boolean isBindRequired;

    public WithdrawBindWechatClickListener(WithdrawActivity activity, boolean isBindRequired) {
        this.activity = activity;
        this.isBindRequired = isBindRequired;
    }

    @Override
    public void onClick(View v) {
        if (isBindRequired) {
            WithdrawPresenter presenter = activity.presenter;
            Map<String, String> param = ApiParams.createBaseParams();
            param.put("comKey", "YOUR_COM_KEY");
            param.put("timestamp", String.valueOf(System.currentTimeMillis()));
            BindWechatBean wechatBean = new BindWechatBean();
            wechatBean.setMerchant_id("YOUR_MERCHANT_ID");
            wechatBean.setAppid("YOUR_WECHAT_APP_ID");
            wechatBean.setAccount(ApiParams.getDeviceId());
            String dataJson = d.v0(wechatBean);
            // Only the output of AesCipherUtil goes into the map, under the key data, so the
            // bean's fields are never added to the request as separate values.
            String encryptData = AesCipherUtil.encrypt(dataJson);
            param.put("data", encryptData);

            HttpManager.INSTANCE.post(
                    "https://payapi.payment-partner.example/api/getOauthConfig",
                    param,
                    new WechatDataCallback(presenter)
            );
        } else {
            activity.openAuthScheme(activity.bindView);
        }
    }
}
