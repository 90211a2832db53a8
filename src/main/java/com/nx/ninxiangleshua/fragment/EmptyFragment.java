/*
 * Shows the integer count as text in mTvNumber when the view is set up. No shown code changes
 * count from 0, and initData and GetDataSuccess do nothing.
 */
package com.nx.ninxiangleshua.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.nx.ninxiangleshua.entry.EmptyDataBean;
import com.nx.ninxiangleshua.mvp.Contrant.EmptyContract;
import com.nx.ninxiangleshua.mvp.model.HttpModel;
import com.nx.ninxiangleshua.R;

public class EmptyFragment extends BaseFragment implements EmptyContract.IV {

    @BindView(R.id.tv_number)
    public TextView mTvNumber;

    public int count = 0;

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        // The HttpModel created here is not stored in any field.
        new HttpModel();
    }

    @Override
    public void initView() {
        mTvNumber.setText(String.valueOf(count));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void GetDataSuccess(EmptyDataBean data) {

    }
}
