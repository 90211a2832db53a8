package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x, under the names the app's code uses: RefreshKernel. */
public interface h {
}
