/*
 * Feedback form screen where the user enters an optional phone number and a required message, and
 * submit sends both through SuggestionPresenter. On success a toast confirms and the screen
 * closes. The presenter is created in initView and used by the submit handler set up in initData.
 */
package com.nx.ninxiangleshua.activity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.mvp.Contrant.SuggestionContract;
import com.nx.ninxiangleshua.mvp.presenter.SuggestionPresenter;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import java.util.Map;

public class SuggestionActivity extends BaseActivity implements SuggestionContract.IV {

    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_message)
    public EditText mEtMessage;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    public SuggestionPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {
        presenter = new SuggestionPresenter(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The value from d.c0 becomes the root layout's top padding.
        int navigationBarHeight = d.c0(activity);
        mClRoot.setPadding(0, navigationBarHeight, 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The message is required (the field's hint is shown when it is empty); the phone may stay
        // empty.
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String message = mEtMessage.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                showMessage(R.string.hint_suggestion);
                return;
            }
            // Both fields are put into the base map before signParams runs on it, so any new field
            // must be added above that call.
            Map<String, String> params = ApiParams.createBaseParams();
            params.put("phone", mEtPhone.getText().toString().trim());
            params.put("msg", message);
            presenter.PostSuggestion("https://api.service.example" + "/iap/app/playlet/suggestion", ApiParams.signParams(params));
        });
    }

    @Override
    public void PostSuggestionSuccess(String msg) {
        ToastUtil.showToast("已收到反馈");
        onBackPressed();
    }
}
