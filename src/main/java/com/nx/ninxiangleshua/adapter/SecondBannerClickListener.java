/*
 * Click handler that opens the second jump target of a selected-drama banner through
 * DeepLinkRouter, using the owning adapter's context.
 */
package com.nx.ninxiangleshua.adapter;

import android.view.View;

import com.nx.ninxiangleshua.entry.SelectedDramaListBean;
import com.nx.ninxiangleshua.util.DeepLinkRouter;

public class SecondBannerClickListener implements View.OnClickListener {
    public final NewSelectedDramaAdapter adapter;
    public final SelectedDramaListBean bean;

    public SecondBannerClickListener(NewSelectedDramaAdapter adapter, SelectedDramaListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Entry 1 needs a jump list of at least two entries, otherwise the click throws
        // IndexOutOfBoundsException; a non-String entry throws ClassCastException.
        DeepLinkRouter.startActivity(adapter.getContext(), (String) bean.getSelectedBannerBean().getJumpList().get(1), null);
    }
}
