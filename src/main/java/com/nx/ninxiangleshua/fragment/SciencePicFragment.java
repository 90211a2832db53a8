package com.nx.ninxiangleshua.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.adapter.SciencePicAdapter;
import com.alralin.empay.R;

import java.util.ArrayList;

/**
 * Shows a fixed list of resource ids in a two-column grid. Nothing is loaded, so initData and
 * initPresenter stay empty.
 */
public class SciencePicFragment extends BaseFragment {

    @BindView(R.id.rv_pic)
    public RecyclerView mRvPic;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @Override
    public int getLayoutId() {
        return 2131427556;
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
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        // List order is display order: ids fill the grid two per row, left to right. Fourteen
        // entries make seven rows.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(2131558562);
        list.add(2131558568);
        list.add(2131558569);
        list.add(2131558570);
        list.add(2131558571);
        list.add(2131558572);
        list.add(2131558573);
        list.add(2131558574);
        list.add(2131558575);
        list.add(2131558563);
        list.add(2131558564);
        list.add(2131558565);
        list.add(2131558566);
        list.add(2131558567);
        // The first argument is the item layout id and the list is the data. The adapter receives
        // the list itself, not a copy.
        SciencePicAdapter adapter = new SciencePicAdapter(2131427592, list);
        mRvPic.setAdapter(adapter);
        mRvPic.setLayoutManager(new GridLayoutManager(context, 2));

    }
}
