package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.i;

/** Stand-in for SmartRefreshLayout 1.x: OnRefreshListener (the app's code leaves it unnamed). */
public interface OnRefreshListener {
    void onRefresh(i refreshLayout);
}
