/*
 * Keeps MainFragment's tag strip in step with its pager. When a page is selected, only the tag at
 * that index is marked selected and every other tag is cleared. The whole tag adapter is then
 * redrawn and the position is logged.
 */
package com.nx.ninxiangleshua.fragment;

import androidx.viewpager.widget.ViewPager;

import com.nx.ninxiangleshua.util.LogUtil;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainFragment fragment;

    public MainPageChangeListener(MainFragment f) { this.fragment = f; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < fragment.tagAdapter.getData().size(); i++) {
            fragment.tagAdapter.getData().get(i).setSelect(i == position);
        }
        fragment.tagAdapter.notifyDataSetChanged();
        LogUtil.print(MainFragment.class.getSimpleName(), "onPageSelected position ==>" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
