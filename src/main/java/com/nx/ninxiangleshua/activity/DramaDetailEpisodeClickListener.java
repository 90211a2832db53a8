/*
 * Reacts to a tap on an episode-range tab in the episode chooser. It marks only the tapped range
 * as selected, rebuilds the episode grid with one entry per number in that range, flags the
 * episode now playing, and scrolls the grid back to the top.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nx.ninxiangleshua.entry.ChoiceDramaContentBean;

import java.util.ArrayList;

public class DramaDetailEpisodeClickListener implements OnItemClickListener {
    public final DramaDetailActivity activity;

    public DramaDetailEpisodeClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        for (int i = 0; i < activity.titleAdapter.getData().size(); i++) {
            activity.titleAdapter.getData().get(i).setSelect(i == position);
        }
        activity.titleAdapter.notifyDataSetChanged();
        ArrayList<ChoiceDramaContentBean> list = new ArrayList<>();
        // Both bounds are inclusive: min 1 and max 30 yield 30 entries, with the one equal to
        // currentIndex marked selected. A min above max yields an empty grid.
        for (int i = activity.titleAdapter.getData().get(position).getMin(); i <= activity.titleAdapter.getData().get(position).getMax(); i++) {
            list.add(new ChoiceDramaContentBean(i, i == activity.currentIndex));
        }
        activity.contentAdapter.setNewInstance(list);
        activity.choiceViewHolder.mNsContent.scrollTo(0, 0);
    }

}
