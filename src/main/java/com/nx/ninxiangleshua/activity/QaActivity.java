/*
 * Shows the activity_qa layout and nothing more: its view, listener and data hooks are empty, so
 * the screen adds no behavior beyond that layout.
 */
package com.nx.ninxiangleshua.activity;

import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.R;

public class QaActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa;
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
