/*
 * Shows a list of images given as Integer values, loading each into the row's iv_pic view with
 * Glide as a drawable.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralin.empay.R;

import java.util.List;

public class SciencePicAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public SciencePicAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Glide.with(getContext()) ties the request to the adapter's context, and load with an
        // Integer treats the value as a resource id.
        Glide.with(getContext())
                .asDrawable()
                .load(item)
                .into(imageView);
    }
}
