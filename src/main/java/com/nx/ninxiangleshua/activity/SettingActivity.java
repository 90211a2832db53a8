/*
 * Settings screen. Two switches pass their new state to d.x0 under "setting_notify" and
 * "switch_recommend", a cache label clears the external cache directory when tapped, and a log-off
 * entry opens LogOffActivity. initListener fills in the cache label and initData wires everything
 * else, top-padding the root. Holding the title for more than five seconds flips the stored
 * "addFlagSecure" value.
 */
package com.nx.ninxiangleshua.activity;

import android.content.Context;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.ui.SwitchButton;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import java.io.File;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP. Pressing at 10000 and lifting at 16000 gives
     * 6000, which toggles the flag; a hold of exactly 5000 does not.
     */
    public long lastTouchTime = 0;

    @BindView(R.id.sb_notify)
    public SwitchButton mSbNotify;
    @BindView(R.id.sb_recommend)
    public SwitchButton mSbRecommend;
    @BindView(R.id.tv_cacheSize)
    public TextView mTvCacheSize;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @Override
    public void initListener() {
        // Any exception while computing the size is printed, and the label keeps whatever text it
        // already had.
        try {
            String cacheSize = d.S(activity.getExternalCacheDir());
            mTvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        //透明栏高度
        int statusBarHeight = d.c0(activity);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        mSbNotify.setChecked((Boolean) d.R("setting_notify", true));
        mSbRecommend.setChecked((Boolean) d.R("switch_recommend", true));

        mSbNotify.setmOnCheckedChangeListener(isOpen -> d.x0("setting_notify", isOpen));
        mSbRecommend.setmOnCheckedChangeListener(isOpen -> d.x0("switch_recommend", isOpen));
        findViewById(R.id.tv_logOff).setOnClickListener(view -> startActivity(LogOffActivity.class));
        mTvCacheSize.setOnClickListener(view -> {
            Context context = activity;
            // Files are deleted only while external storage is mounted, and only the cache
            // directory's direct entries. File.delete fails on a non-empty subdirectory.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File file = context.getExternalCacheDir();
                if (file != null && file.exists() && file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
            // The label is set to "0MB" and the toast is shown even if nothing was deleted.
            mTvCacheSize.setText("0MB");
            ToastUtil.showToast("清除缓存成功");
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        mTvTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录手指按下的时间
                        lastTouchTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 计算按下和抬起之间的时间差
                        long timeDiff = System.currentTimeMillis() - lastTouchTime;
                        // The test is strictly greater than 5000 ms; shorter holds do nothing.
                        if (timeDiff > 5000) {
                            // Storing false shows the "screenshots enabled" toast, and storing
                            // true shows the "screenshots disabled" one.
                            if ((Boolean) d.R("addFlagSecure", true)) {

                                d.x0("addFlagSecure", false);
                                ToastUtil.showToast("已开启屏幕截图功能");
                            } else {
                                d.x0("addFlagSecure", true);
                                ToastUtil.showToast("已关闭屏幕截图功能");

                            }
                        }
                        break;
                    default:
                        break;
                }
                // 返回true表示该事件已被消费
                return true;
            }
        });
    }

}
