/*
 * Shows the fragment_science_main layout with no data or presenter; its only work, in initView,
 * pads the root's top by the value d.c0 returns for the context.
 */
package com.nx.ninxiangleshua.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.alralin.empay.R;

public class ScienceMainFragment extends BaseFragment {

    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_science_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        int statusBarHeight = d.c0(context);
        mClRoot.setPadding(0,statusBarHeight, 0, 0);
    }
}
