package com.nx.ninxiangleshua.fragment;

import com.scwang.smartrefresh.layout.listener.b;

public class SelectedDramaLoadMoreListener implements b {
    public final SelectedDramaFragment fragment;
    
    public SelectedDramaLoadMoreListener(SelectedDramaFragment fragment) { this.fragment = fragment; }
    
    @Override
    public void a(com.scwang.smartrefresh.layout.api.i refreshLayout) {
        // This compares against pageSize, not a total. With pageSize 10 and 10 items shown, no
        // further page is requested.
        if (fragment.adapter.getData().size() < fragment.pageSize) {
            fragment.requestDrama();
        } else {
            fragment.mRefresh.h();
            fragment.mRefresh.s(false);
        }
    }
}
