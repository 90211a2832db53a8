package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x, under the names the app's code uses: SpinnerStyle. */
public enum c {
    Translate
}
