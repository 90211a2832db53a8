/*
 * Load-more handler for the selected-drama list: while the adapter holds fewer rows than the
 * reply's total, loadData fetches another page; otherwise mRefresh's h() and s(false) are called.
 * With a total of 25 and 20 rows loaded, loadData runs; at 25 rows it does not.
 */
package com.nx.ninxiangleshua.fragment;

import com.scwang.smartrefresh.layout.listener.b;

public class NewSelectedDramaLoadMoreListener implements b {
    public final NewSelectedDramaFragment fragment;
    
    public NewSelectedDramaLoadMoreListener(NewSelectedDramaFragment fragment) { this.fragment = fragment; }
    
    @Override
    public void a(com.scwang.smartrefresh.layout.api.i refreshLayout) {
        if (fragment.adapter.getData().size() < fragment.total) {
            fragment.loadData();
        } else {
            fragment.mRefresh.h();
            fragment.mRefresh.s(false);
        }
    }
}
