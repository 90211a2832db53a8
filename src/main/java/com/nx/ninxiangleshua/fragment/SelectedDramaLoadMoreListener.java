package com.nx.ninxiangleshua.fragment;

import com.scwang.smartrefresh.layout.listener.b;

public class SelectedDramaLoadMoreListener implements b {
    public final SelectedDramaFragment fragment;
    
    public SelectedDramaLoadMoreListener(SelectedDramaFragment fragment) { this.fragment = fragment; }
    
    @Override
    public void a(com.scwang.smartrefresh.layout.api.i refreshLayout) {
        // The rows shown, banner and ads included, are compared with the reply's total. With a
        // total of 10 and 10 rows shown, no further page is requested.
        if (fragment.adapter.getData().size() < fragment.total) {
            fragment.requestDrama();
        } else {
            fragment.mRefresh.h();
            fragment.mRefresh.s(false);
        }
    }
}
