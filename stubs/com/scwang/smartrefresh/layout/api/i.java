package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by a registry), under the names the app's code
 * uses: the refresh layout as its listeners see it (RefreshLayout).
 */
public interface i {
}
