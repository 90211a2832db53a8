package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.i;

/** Stand-in for SmartRefreshLayout 1.x, under the names the app's code uses: OnLoadMoreListener. */
public interface b {
    void a(i refreshLayout);
}
