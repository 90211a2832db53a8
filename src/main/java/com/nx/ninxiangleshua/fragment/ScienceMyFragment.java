/*
 * A fragment that opens one of two links from the launch config. Each row's click listener calls
 * openLink with a flag that picks the link. openLink parses the config in two steps, picks the
 * URL, and starts WebActivity with the URL under the key "url". The presenter and data hooks do
 * nothing.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.WebActivity;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

/**
 * The "my" page of the science tabs: the user agreement and privacy policy rows open their links
 * from the launch config in WebActivity.
 */
public class ScienceMyFragment extends BaseFragment {

    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    @BindView(R.id.ll_privacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    /**
     * Used as the tag for the error log in openLink.
     */
    public final String TAG = "ScienceMyFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_science_my;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The user row passes false and the privacy row passes true. Swapping them would swap the
        // pages opened.
        llUser.setOnClickListener(v -> openLink(false));
        llPrivacy.setOnClickListener(v -> openLink(true));
    }

    @Override
    public void initData() {
    }

    /**
     * The value d.R gives for "FeatureBean" is parsed into FeatureListBean. The launch config's
     * value is itself a JSON string, so it is parsed a second time into LaunchConfig.Data.
     */
    public void openLink(boolean privacy) {
        String url = "";
        // If any step throws, including a NullPointerException when a parse or getter yields null,
        // the error is logged and no screen opens.
        try {
            FeatureListBean featureListBean = d.F().fromJson(d.R("FeatureBean", ""), FeatureListBean.class);
            FeatureListBean.LaunchConfig.Data data = d.F().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            // For example, openLink(true) takes getPrivacyPolicy and openLink(false) takes
            // getUserAgreement.
            url = privacy ? data.getPrivacyPolicy() : data.getUserAgreement();
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
            return;
        }
        Bundle bundle = new Bundle();
        // WebActivity reads its target from the key "url", so this key must match that screen's
        // lookup.
        bundle.putString("url", url);
        startActivity(WebActivity.class, bundle);
    }
}
