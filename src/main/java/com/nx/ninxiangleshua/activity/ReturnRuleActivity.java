/*
 * Shows refund rule text and the user's refund status. initData reads a stored feature JSON
 * string, parses its return-amount value into ruleData and prints the rule lines. initListener
 * requests the status progress, and the presenter passes four flags to QueryStatusSuccess. Those
 * flags pick the title and status images (only when ruleData was parsed), set the four condition
 * icons and decide whether the appeal link to OrderListActivity is shown. ruleData is the state
 * the two steps share: if parsing failed it stays null, and only the icons and the appeal link
 * react to the status.
 */
package com.nx.ninxiangleshua.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.ReturnRuleBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.ReturnRuleContract;
import com.nx.ninxiangleshua.mvp.presenter.ReturnRulePresenter;
import com.nx.ninxiangleshua.mvp.presenter.QueryStatusCallback;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

import java.util.Map;

public class ReturnRuleActivity extends BaseActivity implements ReturnRuleContract.IV {
    public final String TAG = "ReturnRuleActivity";
    @BindView(R.id.iv_return_title)
    public ImageView mIvReturnTitle;
    @BindView(R.id.iv_return_status)
    public ImageView mIvReturnStatus;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.iv_condition_1)
    public ImageView mIvCondition1;
    @BindView(R.id.iv_condition_2)
    public ImageView mIvCondition2;
    @BindView(R.id.iv_condition_3)
    public ImageView mIvCondition3;
    @BindView(R.id.iv_condition_4)
    public ImageView mIvCondition4;
    @BindView(R.id.tv_appeal)
    public TextView mTvAppeal;
    @BindView(R.id.tv_rule_content)
    public TextView mTvRuleContent;

    public ReturnRulePresenter presenter;
    /**
     * Null until initData parses it; it stays null if the stored JSON is empty, does not parse, or
     * holds no usable return-amount value.
     */
    public FeatureListBean.ReturnAmount.Data ruleData = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_rule;
    }

    @Override
    public void initView() {
        presenter = new ReturnRulePresenter(this);
    }

    @Override
    public void initListener() {
        String url = "https://api.service.example" + "/iap/app/order/queryStatusProgress";
        Map<String, String> params = ApiParams.createBaseParams();
        HttpManager.INSTANCE.request(url, params, new QueryStatusCallback(presenter));
    }

    @Override
    public void initData() {
        int statusBarHeight = d.c0(activity);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        // The key is read with an empty default, so a missing entry takes the same path as an
        // empty one in the check below.
        final String featureJson = d.R("FeatureBean", "");
        FeatureListBean featureListBean = d.F().fromJson(featureJson, FeatureListBean.class);
        if (!TextUtils.isEmpty(featureJson) && featureListBean != null) {
            try {
                // The value is itself JSON text, so it is parsed a second time into the Data type;
                // any exception here is logged and leaves ruleData null.
                String value = featureListBean.getReturnAmount().getValue();
                ruleData = d.F().fromJson(value, FeatureListBean.ReturnAmount.Data.class);
            } catch (Exception e) {
                LogUtil.error(TAG, e.getMessage());
            }
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // tv_look and the back icon both just call onBackPressed.
        findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (ruleData != null) {
            // Each rule line is followed by a newline, including the last: rules "A" and "B" give
            // "A\nB\n".
            StringBuilder ruleStr = new StringBuilder();
            for (String s : ruleData.getRule()) {
                ruleStr.append(s);
                ruleStr.append("\n");
            }
            mTvRuleContent.setText(ruleStr.toString());
        }
    }

    @Override
    public void QueryStatusSuccess(ReturnRuleBean returnRuleBean) {
        // Images are requested only when rule data exists and the activity is not finishing; the
        // condition icons below are set in every case.
        if (ruleData != null && !isFinishing()) {
            String titleResource;
            // The title counts as qualified when paid and auto-renew are both true and at least
            // one of refund or half-hour is true; for example, paid true, renew true, refund false
            // and half-hour true picks the qualified title.
            if (returnRuleBean.isPayReturnGoods() && returnRuleBean.isAutoRenew() && (returnRuleBean.isRefund() || returnRuleBean.isOpenHalfhour())) {
                //达标
                titleResource = ruleData.getQualifiedTitle();
            } else {
                //不达标
                titleResource = ruleData.getIneligibilityTitle();
            }
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(titleResource);
            requestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> b) {
                    // Both intrinsic sizes are halved before conversion, so a 600 by 200 drawable
                    // passes 300 and 100; the results become the view's new width and height
                    // before the drawable is set.
                    int width = drawable.getIntrinsicWidth();   // 原始宽高
                    int height = drawable.getIntrinsicHeight();
                    int spToPx = d.L(activity, width / 2F);
                    int spToPx1 = d.L(activity, height / 2F);
                    ViewGroup.LayoutParams layoutParams = mIvReturnTitle.getLayoutParams();
                    layoutParams.height = spToPx1;
                    layoutParams.width = spToPx;
                    mIvReturnTitle.setLayoutParams(layoutParams);
                    mIvReturnTitle.setImageDrawable(drawable);
                }
            });

            String resource;
            // With paid and renew both true, half-hour and refund choose finish (both true), wait
            // (half-hour only) or duration fail (neither); the one remaining mix, refund true with
            // half-hour false, falls to the else branch.
            if (returnRuleBean.isPayReturnGoods() && returnRuleBean.isAutoRenew()) {
                //达标
                if (returnRuleBean.isOpenHalfhour() && returnRuleBean.isRefund()) {
                    //退款完成
                    resource = ruleData.getRefundFinish();
                } else if (returnRuleBean.isOpenHalfhour() && !returnRuleBean.isRefund()) {
                    //退款等待中
                    resource = ruleData.getRefundWait();
                } else if (!returnRuleBean.isOpenHalfhour() && !returnRuleBean.isRefund()) {
                    //时长不足，退款失败
                    resource = ruleData.getDurationFail();
                } else {
                    resource = "";
                }
            } else {
                //不达标
                resource = ruleData.getIneligibility();
            }
            // Sized the same way as the title image but applied to the status view; the two loads
            // are independent and may finish in either order.
            RequestBuilder<Drawable> requestBuilder1 = Glide.with(activity).load(resource);
            requestBuilder1.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> b) {
                    int width = drawable.getIntrinsicWidth();   // 原始宽高
                    int height = drawable.getIntrinsicHeight();
                    int spToPx = d.L(activity, width / 2F);
                    int spToPx1 = d.L(activity, height / 2F);
                    ViewGroup.LayoutParams layoutParams = mIvReturnStatus.getLayoutParams();
                    layoutParams.height = spToPx1;
                    layoutParams.width = spToPx;
                    mIvReturnStatus.setLayoutParams(layoutParams);
                    mIvReturnStatus.setImageDrawable(drawable);
                }
            });
        }

        // The icons map in order to paid, auto-renew, half-hour and refund, and each shows met or
        // unmet from its own flag.
        mIvCondition1.setImageResource(returnRuleBean.isPayReturnGoods() ? R.mipmap.ic_refund_condition_met : R.mipmap.ic_refund_condition_unmet);
        mIvCondition2.setImageResource(returnRuleBean.isAutoRenew() ? R.mipmap.ic_refund_condition_met : R.mipmap.ic_refund_condition_unmet);
        mIvCondition3.setImageResource(returnRuleBean.isOpenHalfhour() ? R.mipmap.ic_refund_condition_met : R.mipmap.ic_refund_condition_unmet);
        mIvCondition4.setImageResource(returnRuleBean.isRefund() ? R.mipmap.ic_refund_condition_met : R.mipmap.ic_refund_condition_unmet);
        // The appeal link shows only when paid is true and the other three flags are false, and it
        // opens OrderListActivity; the listener is set again on each call, replacing the previous
        // one.
        if (returnRuleBean.isPayReturnGoods() && !returnRuleBean.isAutoRenew() && !returnRuleBean.isRefund() && !returnRuleBean.isOpenHalfhour()) {
            mTvAppeal.setVisibility(View.VISIBLE);
            mTvAppeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OrderListActivity.class);
                }
            });
        } else {
            mTvAppeal.setVisibility(View.GONE);
        }
    }
}
