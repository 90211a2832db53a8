package com.nx.ninxiangleshua.activity;

import com.nx.ninxiangleshua.activity.common.BaseActivity;

/**
 * Only supplies a layout; all three setup hooks are empty.
 */
public class QaActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 2131427366;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
