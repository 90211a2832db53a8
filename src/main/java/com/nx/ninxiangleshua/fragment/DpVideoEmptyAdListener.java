/*
 * Implements AdManager.AdBridge with callbacks that react to nothing, and the fragment argument is
 * not kept.
 */
package com.nx.ninxiangleshua.fragment;

import com.nx.ninxiangleshua.util.AdManager;

// 空的，啥也不是
public class DpVideoEmptyAdListener implements AdManager.AdBridge{
    public DpVideoEmptyAdListener(DpVideoFragment f) { }

    @Override
    public void onContinue() { }

    @Override
    public void onFailure() { }
}
