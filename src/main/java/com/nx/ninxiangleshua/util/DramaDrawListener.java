/*
 * Listens to drama draw-feed events. When a video starts playing, it copies the title,
 * description, cover image, episode total, drama id and status from the event map into the
 * recommend fragment behind the manager's detailHost. It then refreshes that fragment's title,
 * description and info text views. A successful request is passed to the base class unchanged.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.nx.ninxiangleshua.fragment.MainRecommendFragment;

import java.util.List;
import java.util.Map;

public class DramaDrawListener extends IDJXDrawListener {
    public final AdManager manager;

    public DramaDrawListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
        super.onDJXRequestSuccess(list);
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> map) {
        super.onDJXVideoPlay(map);
        AdManager.DetailHost detailHost = manager.detailHost;
        // Nothing is updated while no host is set. A set host must be a
        // MainRecommendFragment.RecommendDetailHost, because every line below casts to it. The
        // info line joins its pieces around total, so a total of 80 reads 选集·全80集·永久免费.
        if (detailHost != null) {
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.mTvTitle.setText((String)map.get("title"));
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.desc = (String)map.get("desc");
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.mTvDesc.setText((String)map.get("desc"));
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.coverImage = (String)map.get("cover_image");
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.title = (String)map.get("title");
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.total = (Integer)map.get("total");
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.playletId = (Long)map.get("drama_id");
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.status = (Integer)map.get("status");
            ((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.mTvDramaInfo.setText(new StringBuilder().append("选集·全").append(((MainRecommendFragment.RecommendDetailHost)detailHost).fragment.total).append(("集·永久免费")).toString());
            // Runs after desc and mTvDesc have been set, so the ellipsis is worked out for the new
            // description rather than the previous one.
            MainRecommendFragment.updateDescEllipsis(((MainRecommendFragment.RecommendDetailHost)detailHost).fragment);
        }

    }
}
