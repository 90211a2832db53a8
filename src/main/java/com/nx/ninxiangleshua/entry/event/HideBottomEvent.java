/*
 * Event that carries one hide flag, set at construction and read through isHide.
 */
package com.nx.ninxiangleshua.entry.event;

/**
 * 隐藏底部tab的事件
 */
public class HideBottomEvent {
    public boolean hide;

    public boolean isHide() {
        return hide;
    }

    public HideBottomEvent(boolean hide) {
        this.hide = hide;
    }
}
