/*
 * Binds one episode-number cell in an episode picker grid. The selected episode gets a
 * playing-wave indicator and a highlighted background, and paid episodes get a lock badge. Callers
 * set freeEpisodeCount and unlockedEpisodeCount before binding and must refresh the adapter after
 * changing them, because convert reads them on every bind.
 */
package com.nx.ninxiangleshua.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.ChoiceDramaContentBean;
import com.nx.ninxiangleshua.util.VoicePlayingIcon;
import com.alralin.empay.R;

import java.util.List;

public class ChoiceDramaContentAdapter extends BaseQuickAdapter<ChoiceDramaContentBean, BaseViewHolder> {

    /**
     * Episodes whose index is at or below this number show no lock badge; with 5, episode 5 is
     * free and episode 6 gets a badge.
     */
    public int freeEpisodeCount;
    /**
     * Episodes above the free count but at or below this number show the unlocked icon, and those
     * above it show the locked icon.
     */
    public int unlockedEpisodeCount;

    public ChoiceDramaContentAdapter(int layoutResId, List<ChoiceDramaContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChoiceDramaContentBean item) {
        VoicePlayingIcon waveView = helper.getView(R.id.layout_voice_icon);
        helper.setText(R.id.tv_content, String.valueOf(item.getIndex()));
        // Both branches set every view explicitly because recycled holders keep the previous
        // episode's state, and the wave is stopped as well as hidden.
        if (item.isSelect()) {
            waveView.setVisibility(View.VISIBLE);
            waveView.startPlaying();
            helper.getView(R.id.iv_light_bg).setSelected(true);
            helper.getView(R.id.tv_content).setSelected(true);
        } else {
            waveView.setVisibility(View.GONE);
            waveView.stopPlaying();
            helper.getView(R.id.iv_light_bg).setSelected(false);
            helper.getView(R.id.tv_content).setSelected(false);
        }

        if(item.getIndex() > freeEpisodeCount){
            helper.getView(R.id.iv_lock_bg).setVisibility(View.VISIBLE);
            ImageView lockImage = helper.getView(R.id.iv_lock_icon);
            // With free 5 and unlocked 8, index 7 gets an unselected background and the unlocked
            // icon, while index 9 gets a selected background and the locked icon.
            if(item.getIndex() <= unlockedEpisodeCount){
                helper.getView(R.id.iv_lock_bg).setSelected(false);
                lockImage.setImageResource(R.mipmap.ic_episode_unlocked);
            }else{
                helper.getView(R.id.iv_lock_bg).setSelected(true);
                lockImage.setImageResource(R.mipmap.ic_episode_locked);
            }
        }else{
            helper.getView(R.id.iv_lock_bg).setVisibility(View.GONE);
        }

    }

}
