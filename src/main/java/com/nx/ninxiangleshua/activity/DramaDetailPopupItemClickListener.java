/*
 * Handles a tap on one episode in the chooser popup. It records the chosen index as current,
 * closes the popup and tells the drama widget to switch to it. When the index is unlocked, the
 * player fragment is put into video_view and the cover, lock overlay and lock timer are cleared;
 * otherwise only the index changes. Without a widget it only shows a load-failure toast.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.util.ToastUtil;

public class DramaDetailPopupItemClickListener implements OnItemClickListener {

    public final DramaDetailActivity activity;

    public DramaDetailPopupItemClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Set before anything else, so it is true even when the toast path runs.
        activity.fromEpisodeDialog = true;
        int index = activity.contentAdapter.getData().get(position).getIndex();
        if (activity.choicePopupWindow != null) {
            activity.choicePopupWindow.dismiss();
        }
        activity.currentIndex = index;
        if (activity.dramaWidget != null) {
            // With unlockedCount 5, picking episode 5 swaps in the player, while picking 6 leaves
            // the lock UI in place.
            if (index <= activity.unlockedCount) {
                // commitAllowingStateLoss lets the replace run even after the activity's state has
                // been saved.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.video_view, activity.dramaWidget.getFragment())
                        .commitAllowingStateLoss();
                activity.mIvCover.setVisibility(View.GONE);
                activity.clLock.setVisibility(View.GONE);
                if (activity.lockTimer != null) {
                    activity.lockTimer.cancel();
                }
            }
            activity.dramaWidget.setCurrentDramaIndex(activity.currentIndex);
        } else {
            ToastUtil.showToast("加载失败，请退出页面后重试");
        }

    }

}
