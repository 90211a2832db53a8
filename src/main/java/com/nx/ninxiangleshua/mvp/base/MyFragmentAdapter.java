/*
 * Feeds a fragment pager from a list handed in at construction: getItem returns
 * fragments.get(position) and getCount returns the list size, so page n always shows the nth list
 * entry. destroyItem adds nothing to the superclass behaviour.
 */
package com.nx.ninxiangleshua.mvp.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored by reference, not copied, so later edits to the caller's list change what getItem and
     * getCount report.
     */
    public List<Fragment> fragments;


    public MyFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments=fragmentList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
