/*
 * Click handler that opens the first jump target of a selected-drama banner through
 * DeepLinkRouter, using the owning adapter's context.
 */
package com.nx.ninxiangleshua.adapter;

import android.view.View;

import com.nx.ninxiangleshua.entry.SelectedDramaListBean;
import com.nx.ninxiangleshua.util.DeepLinkRouter;

public class FirstBannerClickListener implements View.OnClickListener {
    public final NewSelectedDramaAdapter adapter;
    public final SelectedDramaListBean bean;

    public FirstBannerClickListener(NewSelectedDramaAdapter adapter, SelectedDramaListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Entry 0 of the jump list is cast to String, so an empty list throws
        // IndexOutOfBoundsException on click and a non-String entry throws ClassCastException.
        DeepLinkRouter.startActivity(adapter.getContext(), (String) bean.getSelectedBannerBean().getJumpList().get(0), null);
    }
}
