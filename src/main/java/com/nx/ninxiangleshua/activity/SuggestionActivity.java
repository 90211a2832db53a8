package com.nx.ninxiangleshua.activity;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.mvp.Contrant.SuggestionContract;
import com.nx.ninxiangleshua.mvp.model.HttpModel;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

/**
 * Feedback screen. The only result handled here is a successful post, which shows a toast and
 * leaves the screen.
 */
public class SuggestionActivity extends BaseActivity implements SuggestionContract.IV {

    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_message)
    public EditText mEtMessage;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @Override
    public int getLayoutId() {
        return 2131427373;
    }

    @Override
    public void initView() {
        new HttpModel();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        int navigationBarHeight = d.c0(activity);
        mClRoot.setPadding(0, navigationBarHeight, 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(2131233301).setOnClickListener(v -> {
        });
    }

    /**
     * Success callback from the contract: confirm receipt, then leave the way the back arrow does.
     */
    @Override
    public void PostSuggestionSuccess(String msg) {
        ToastUtil.showToast("已收到反馈");
        onBackPressed();
    }
}
