/*
 * Drives an account log-off screen: a tap on the check icon flips an agreement flag and its icon,
 * and a tap on the log-off text shows either a toast (flag off) or a confirmation dialog (flag
 * on). The dialog's action asks LogOffPresenter to update the user status. The presenter reports
 * back through UpdateUserStatusSuccess, which shows a toast and posts an ExitAppEvent on the
 * default EventBus. The presenter is assigned in initView and read inside the dialog callback, so
 * it must exist before the user can confirm.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.entry.event.ExitAppEvent;
import com.nx.ninxiangleshua.mvp.Contrant.LogOffContract;
import com.nx.ninxiangleshua.mvp.presenter.LogOffPresenter;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import org.greenrobot.eventbus.EventBus;

public class LogOffActivity extends BaseActivity implements LogOffContract.IV {

    @BindView(R.id.tv_log_off)
    public TextView mTvLogOff;
    @BindView(R.id.iv_select)
    public ImageView mIvSelect;

    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    public LogOffPresenter presenter;
    /**
     * Agreement flag; as a Java field it starts false, so the first tap on the check icon sets it
     * true and shows the checked icon.
     */
    public boolean isAgreed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_off;
    }

    @Override
    public void initView() {
        presenter = new LogOffPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Only the top padding comes from this value; setPadding also forces left, right and
        // bottom to 0, replacing any padding the layout gave the root.
        int statusBarHeight = d.c0(activity);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        mTvLogOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement no dialog is shown and no request is sent; the toast asks the
                // user to read and agree to the notice first.
                if (isAgreed) {
                    AlertDialogUtil.SingletonHolder.INSTANCE.showCloseDialog(LogOffActivity.this, new AlertDialogUtil.ActionCallback() {
                        @Override
                        public void onAction() {
                            // Runs only from the dialog's onAction() callback. The status parameter sent
                            // is "0".
                            presenter.UpdateUserStatus("https://api.service.example" + "/iap/app/playlet/updateUserStatus", ApiParams.buildStatusParams("0"));
                        }
                    }, false);
                } else {
                    ToastUtil.showToast("申请注销需要阅读并同意上述《重要提示》");
                }
            }
        });

        findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag, and the icon is then chosen from the new value, so
                // the icon and the flag stay in step.
                isAgreed = !isAgreed;
                if (isAgreed) {
                    mIvSelect.setImageResource(R.mipmap.ic_log_off_checked);
                } else {
                    mIvSelect.setImageResource(R.mipmap.ic_log_off_unchecked);
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void UpdateUserStatusSuccess(String data) {
        // The toast is shown first and then ExitAppEvent is posted; subscribers registered on the
        // default EventBus receive it, and this class does nothing further after the status
        // update.
        ToastUtil.showToast("申请注销成功");
        EventBus.getDefault().post(new ExitAppEvent());
    }
}
