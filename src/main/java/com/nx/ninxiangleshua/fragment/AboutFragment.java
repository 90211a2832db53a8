/*
 * Shows the about screen. It pads the root by the status bar height, shows a fixed toast for the
 * update check and sets a fixed version label. The agreement and privacy rows each open
 * WebActivity with an address read from the stored feature JSON. Both handlers parse the same
 * stored string and fall back to a fixed address when any step throws.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.WebActivity;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;

/**
 * 关于应用
 */
public class AboutFragment extends BaseFragment {

    @BindView(R.id.mClRoot)
    public ConstraintLayout mClRoot;
    @BindView(R.id.llAgreement)
    public LinearLayout llAgreement;
    @BindView(R.id.llPrivacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.llCheckUpdate)
    public LinearLayout llCheckUpdate;
    @BindView(R.id.mTvVersion)
    public TextView mTvVersion;
    public final String TAG = "AboutFragment";

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initView() {
        int statusBarHeight = d.c0(context);
        mClRoot.setPadding(0,statusBarHeight,0,0);
        llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored "FeatureBean" JSON is parsed twice: first into FeatureListBean, then
                // its launch config value, itself a JSON string, into LaunchConfig.Data to read
                // the agreement address. An empty or malformed string, or a missing launch config,
                // throws and ends in the catch.
                String featureJson = d.R("FeatureBean", "");
                String userAgreement = "";
                try {
                    FeatureListBean featureListBean = d.F().fromJson(featureJson, FeatureListBean.class);
                    userAgreement = d.F().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class).getUserAgreement();
                } catch (Exception e) {
                    LogUtil.logError(TAG, e.getMessage());
                    // A parse failure still opens WebActivity, but with the fixed fallback address
                    // instead of the configured one.
                    userAgreement = "www.baidu.com";
                }
                // WebActivity receives the address under the "url" key; the base startActivity
                // only logs if the activity cannot be resolved.
                Bundle bundle=new Bundle();
                bundle.putString("url",userAgreement);
                startActivity(WebActivity.class,bundle);
            }
        });
        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lookup and fallback as the agreement handler, but reads the privacy policy
                // address from the launch config.
                String privacy="";
                String featureJson = d.R("FeatureBean", "");
                try {
                    FeatureListBean featureListBean = d.F().fromJson(featureJson, FeatureListBean.class);
                    privacy = d.F().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class).getPrivacyPolicy();
                } catch (Exception e) {
                    LogUtil.logError(TAG, e.getMessage());
                    privacy = "www.baidu.com";
                }
                Bundle bundle=new Bundle();
                bundle.putString("url",privacy);
                startActivity(WebActivity.class,bundle);
            }
        });

        llCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("已是最新版本!");
            }
        });
        mTvVersion.setText("V1.0.5");
    }

    @Override
    public void initData() {

    }
}
