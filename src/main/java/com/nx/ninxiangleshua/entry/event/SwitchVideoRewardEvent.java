package com.nx.ninxiangleshua.entry.event;

/**
 * Turns the short-video reward circle on or off.
 */
public class SwitchVideoRewardEvent {
    public boolean isOpen;

    public SwitchVideoRewardEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
