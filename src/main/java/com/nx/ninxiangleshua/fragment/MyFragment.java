/*
 * Shows the account page: a greeting with the user name, two buttons that open VipActivity with
 * scene "1", and either a VIP panel or a common panel chosen from user info fetched from the
 * backend. The user info request runs from initView, whenever the page becomes visible, and on
 * each resume while visible. GetUserInfoSuccess passes the result on and switches the two panels.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.VipActivity;
import com.nx.ninxiangleshua.entry.EmptyDataBean;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.MyContract;
import com.nx.ninxiangleshua.mvp.presenter.GetUserInfoCallback;
import com.nx.ninxiangleshua.mvp.presenter.MyPresenter;
import com.nx.ninxiangleshua.util.ApiParams;

import java.util.ArrayList;

/**
 * 我的fragment
 */
public class MyFragment extends BaseFragment implements MyContract.IV {
    public final String tag = "MyFragment";
    public String feedTag = "MyFragmentFeed";
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv_func)
    public RecyclerView mRvFunc;
    @BindView(R.id.fl_ad_contain)
    public FrameLayout flAdContain;
    @BindView(R.id.cl_vip)
    public ConstraintLayout mClVip;
    @BindView(R.id.tv_buy_vip)
    public TextView mTvBuyVip;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_buy_vip_continue)
    public TextView mTvBuyVipContinue;
    @BindView(R.id.cl_common)
    public ConstraintLayout mClCommon;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    /**
     * Created in initPresenter; loadUserInfo sends nothing while it is still null.
     */
    public MyPresenter presenter;

    //设置true时，当前页面显示
    public boolean userVisible;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new MyPresenter(this);
    }

    @Override
    public void initView() {
        //适配全面屏
        int statusBarHeight = d.c0(context);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        //功能列表
        String featureListBeanS = d.R("FeatureBean", "");
        FeatureListBean bean = d.F().fromJson(featureListBeanS, FeatureListBean.class);
        new ArrayList<>();
        TextUtils.isEmpty(featureListBeanS);


        //开通vip
        mTvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buy buttons build the same fresh Bundle with scene "1", so VipActivity gets
                // identical extras from either one.
                bundle = new Bundle();
                bundle.putString("scene", "1");
                startActivity(VipActivity.class, bundle);
            }
        });

        //继续开通vip
        mTvBuyVipContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putString("scene", "1");
                startActivity(VipActivity.class, bundle);
            }
        });

        //更新用户信息
        loadUserInfo();

        //动态设置用户名
        mTvTitle.setText(new StringBuilder().append("Hi欢迎来到趣看，").append(d.f0().getUserName()).toString());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Unlike the favorites page this does not check isResumed, so a visibility change and a
        // later onResume can each send a request.
        if (isVisibleToUser) {
            loadUserInfo();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // userVisible holds the last hint, so a resume while another page is shown sends nothing.
        if (userVisible) {
            loadUserInfo();
        }
    }

    public final void loadUserInfo() {
        // The guard covers calls that come before initPresenter, such as an early visibility hint;
        // the request is then skipped, not queued.
        if (presenter != null) {
            HttpManager.instance.get("https://backend.example/iap/app/iaa/welfare/userInfo",
                    ApiParams.buildSignedParams(), new GetUserInfoCallback(presenter));
        }
    }


    @Override
    public void GetDataSuccess(EmptyDataBean t) {

    }

    /**
     * Both panels are set on every success, so a change in VIP status shows on the next refresh of
     * the page.
     */
    @Override
    public void GetUserInfoSuccess(UserInfoBean userInfoBean) {
        d.x0("UserInfo", d.v0(userInfoBean));
        // A member sees the VIP panel, anyone else the common panel with the buy button.
        mClVip.setVisibility(userInfoBean.isVip() ? View.VISIBLE : View.GONE);
        mClCommon.setVisibility(userInfoBean.isVip() ? View.GONE : View.VISIBLE);
    }


}
