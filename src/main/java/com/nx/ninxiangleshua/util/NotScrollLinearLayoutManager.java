/*
 * Linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll vertically itself.
 */
package com.nx.ninxiangleshua.util;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NotScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false; // 禁用垂直方向滚动
    }

    protected NotScrollLinearLayoutManager() {
        super(null);
    }
}
