/*
 * Clickable span that starts a page for the user agreement via AlertDialogUtil.startActivity,
 * putting the address in a Bundle under "url". The address is resolved in two parsing steps: the
 * stored JSON becomes a FeatureListBean, and its launch config's value string becomes
 * LaunchConfig.Data. Each click writes two log lines, and the span is drawn without an underline.
 */
package com.nx.ninxiangleshua.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.style.ClickableSpan;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.util.LogUtil;

public class UserAgreementLinkSpan extends ClickableSpan {

    public final AlertDialogUtil host;
    public final Activity activity;

    public UserAgreementLinkSpan(AlertDialogUtil util, Activity activity) {
        this.host = util;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        LogUtil.e("AlertDialogUtil", "agreementClickSpan", null, 'd');
        LogUtil.e("AlertDialogUtil", "policyClickSpan", null, 'd');
        String json = d.R("FeatureBean", "");
        // Fallback used when the stored feature config cannot be parsed
        String userAgreementUrl = "http://static.docs.example/app/document/user-agreement.html";
        // If either parse fails or the launch config is missing, the exception is caught and
        // logged, and the fallback address set above is what opens.
        try {
            FeatureListBean featureListBean = d.F().fromJson(json, FeatureListBean.class);
            FeatureListBean.LaunchConfig.Data data = d.F().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            userAgreementUrl = data.getUserAgreement();
        } catch (Exception ex) {
            LogUtil.b("AlertDialogUtil",ex.getMessage());
        }
        Bundle bundle  = new Bundle();
        bundle.putString("url", userAgreementUrl);
        host.startActivity(bundle, activity);
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
