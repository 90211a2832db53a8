/*
 * Clickable text span that opens a page for the privacy policy address through
 * AlertDialogUtil.startActivity, passing the address under the "url" key of a Bundle. The address
 * comes from a stored feature config parsed in two stages: the outer FeatureListBean, then its
 * launch config's value string parsed again as LaunchConfig.Data. updateDrawState only turns the
 * underline off.
 */
package com.nx.ninxiangleshua.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.style.ClickableSpan;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.util.LogUtil;

public class PrivacyPolicyClickSpan extends ClickableSpan {
    public final AlertDialogUtil host;
    public final Activity activity;

    public PrivacyPolicyClickSpan(AlertDialogUtil util, Activity activity) {
        this.host = util;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        LogUtil.e("AlertDialogUtil", "policyClickSpan", null, 'd');
        String json = d.R("FeatureBean", "");
        // Fallback used when the stored feature config cannot be parsed
        String privacyPolicyUrl = "http://static.docs.example/app/document/privacy-policy.html";
        // Any failure in either parse, such as an empty or unparsable value or a missing launch
        // config, is caught and logged, leaving the built-in fallback address in place.
        try {
            FeatureListBean featureListBean = d.F().fromJson(json, FeatureListBean.class);
            FeatureListBean.LaunchConfig.Data data = d.F().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            privacyPolicyUrl = data.getPrivacyPolicy();
        } catch (Exception ex) {
            LogUtil.b("AlertDialogUtil",ex.getMessage());
        }
        Bundle bundle  = new Bundle();
        bundle.putString("url", privacyPolicyUrl);
        host.startActivity(bundle, activity);
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
