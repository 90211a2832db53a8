package com.nx.ninxiangleshua.activity;

import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.fragment.AboutFragment;
import com.alralin.empay.R;

/**
 * The about page as a screen of its own (the "about" deep link): it hosts AboutFragment, the same
 * page the "about" tab shows.
 */
public class AboutActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new AboutFragment()).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
