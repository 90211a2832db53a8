/*
 * Shows the list of past withdrawals and their total. initData installs an empty adapter, and
 * initListener sends a signed GET for the records with a WithdrawRecordCallback on the presenter.
 * GetWithdrawRecordSuccess fills the list and the total text. onResume and onStop build page_view
 * and page_out log events and update shared page tags on MvpApplication.
 */
package com.nx.ninxiangleshua.activity;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.WithdrawListAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.WithdrawListBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.WithdrawListContract;
import com.nx.ninxiangleshua.mvp.presenter.WithdrawListPresenter;
import com.nx.ninxiangleshua.mvp.presenter.WithdrawRecordCallback;
import com.nx.ninxiangleshua.util.ApiParams;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawListActivity extends BaseActivity implements WithdrawListContract.IV {

    @BindView(R.id.rv_coins_data)
    public RecyclerView mRvData;
    @BindView(R.id.tv_withdraw_number)
    public TextView mTvWithdrawNumber;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    public WithdrawListAdapter adapter;
    public WithdrawListPresenter presenter;
    /**
     * Set in onResume; onStop subtracts it to get the time spent on screen in milliseconds.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    public void initView() {
        presenter = new WithdrawListPresenter(this);
    }

    @Override
    public void initListener() {
        WithdrawListPresenter presenter = this.presenter;
        String url = com.android.tools.r8.a.I("https://api.app.example", "/iap/app/iaa/redemption/redemptionRecord");
        Map<String, String> params = ApiParams.buildSignedParams();
        // Nothing is handled here; the callback receives only the presenter.
        HttpManager.instance.get(url, params, new WithdrawRecordCallback(presenter));
    }

    @Override
    public void initData() {
        int navigationBarHeight = d.c0(activity);
        mClRoot.setPadding(0, navigationBarHeight, 0, 0);
        // Starting with an empty list gives the RecyclerView an adapter before any data arrives.
        adapter = new WithdrawListAdapter(R.layout.item_withdraw_list, new ArrayList<>());
        mRvData.setLayoutManager(new LinearLayoutManager(activity));
        mRvData.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void GetWithdrawRecordSuccess(WithdrawListBean entry) {
        // Replaces the whole list with the response's records rather than appending, then sets the
        // total text from the same response.
        adapter.setNewInstance(entry.getRedemptionRecord());
        adapter.notifyDataSetChanged();
        mTvWithdrawNumber.setText(entry.getAmountTotal());

    }

    @Override
    public void HttpFailure() {

    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        // Skips page_view when the last recorded source is already this page, so resuming it again
        // does not log twice. Afterwards this page becomes the source and referer seen by the next
        // screen.
        if (!MvpApplication.instance.sourceTag.equals("WithdrawRecordPage")) {
            LogBean logBean = new LogBean("page_view");
            logBean.setPage_id("WithdrawRecordPage");
            logBean.setPage_title("提现记录页面");
            logBean.setReferer(MvpApplication.instance.extraInfo);
            logBean.setResult(MvpApplication.instance.sourceTag);
            // Picks one of two labels by whether d.R("appInstallTime", "") equals d.d0(), and
            // passes it to a.x0 along with the log.
            String day = d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天";
            com.android.tools.r8.a.x0(logBean, day, logBean);
            MvpApplication.instance.extraInfo = "提现记录页面";
            MvpApplication.instance.sourceTag = "WithdrawRecordPage";
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogBean logBean = new LogBean("page_out");
        logBean.setPage_id("WithdrawRecordPage");
        logBean.setPage_title("提现记录页面");
        // page_out reads channelId and pageTag, a different pair from the extraInfo and sourceTag
        // used by page_view.
        logBean.setReferer(MvpApplication.instance.channelId);
        logBean.setResult(MvpApplication.instance.pageTag);
        // Sends the duration as a string: resumed at 10000 ms and stopped at 13500 ms gives
        // "3500".
        logBean.setElement_name(String.valueOf((System.currentTimeMillis() - startTime)));
        EventBus.getDefault().post(logBean);
        // When startedActivityCount is zero, page_out is still posted but pageTag and channelId
        // keep their previous values.
        if (MvpApplication.instance.startedActivityCount != 0) {
            MvpApplication.instance.pageTag = "WithdrawRecordPage";
            MvpApplication.instance.channelId = "提现记录页面";
        }
    }
}
