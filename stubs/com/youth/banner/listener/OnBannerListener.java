package com.youth.banner.listener;

/** Stand-in for banner 1.x (not served by a registry): a tap on a page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
