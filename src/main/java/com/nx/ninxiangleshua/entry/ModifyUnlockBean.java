package com.nx.ninxiangleshua.entry;

/**
 * The reply to an episode unlock.
 */
public class ModifyUnlockBean {
}
