/*
 * Shows a static two-column grid of bundled mipmap images, with no data loading or presenter. All
 * setup happens in initView: the root's top is padded by the value d.c0 returns, then a fixed list
 * of image resource ids is handed to SciencePicAdapter with the item_science_pic row layout.
 */
package com.nx.ninxiangleshua.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.adapter.SciencePicAdapter;
import com.alralin.empay.R;

import java.util.ArrayList;

public class SciencePicFragment extends BaseFragment {

    @BindView(R.id.rv_pic)
    public RecyclerView mRvPic;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_science_pic;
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

        // The grid shows the images in exactly this list order: 01, then 07 through 14, then 02
        // through 06.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.science_pic_01);
        list.add(R.mipmap.science_pic_07);
        list.add(R.mipmap.science_pic_08);
        list.add(R.mipmap.science_pic_09);
        list.add(R.mipmap.science_pic_10);
        list.add(R.mipmap.science_pic_11);
        list.add(R.mipmap.science_pic_12);
        list.add(R.mipmap.science_pic_13);
        list.add(R.mipmap.science_pic_14);
        list.add(R.mipmap.science_pic_02);
        list.add(R.mipmap.science_pic_03);
        list.add(R.mipmap.science_pic_04);
        list.add(R.mipmap.science_pic_05);
        list.add(R.mipmap.science_pic_06);
        SciencePicAdapter adapter = new SciencePicAdapter(R.layout.item_science_pic, list);
        mRvPic.setAdapter(adapter);
        // Two spans per row, so the fourteen images fill seven rows.
        mRvPic.setLayoutManager(new GridLayoutManager(context, 2));

    }
}
