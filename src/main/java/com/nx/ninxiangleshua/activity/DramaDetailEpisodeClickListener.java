package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nx.ninxiangleshua.entry.ChoiceDramaContentBean;

import java.util.ArrayList;

public class DramaDetailEpisodeClickListener implements BaseQuickAdapter.c {
    public final DramaDetailActivity activity;

    public DramaDetailEpisodeClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < activity.titleAdapter.t.size(); i++) {
            activity.titleAdapter.t.get(i).setSelect(i == position);
        }
        activity.titleAdapter.notifyDataSetChanged();
        ArrayList<ChoiceDramaContentBean> list = new ArrayList<>();
        for (int i = activity.titleAdapter.t.get(position).getMin(); i <= activity.titleAdapter.t.get(position).getMax(); i++) {
            list.add(new ChoiceDramaContentBean(i, i == activity.currentIndex));
        }
        activity.contentAdapter.t(list);
        activity.choiceViewHolder.mNsContent.scrollTo(0, 0);
    }

}
