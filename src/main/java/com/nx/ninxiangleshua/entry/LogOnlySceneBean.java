package com.nx.ninxiangleshua.entry;

/**
 * A log's extra keys when only the scene is given.
 */
public class LogOnlySceneBean {
    public String scene;

    public LogOnlySceneBean(String scene) {
        this.scene = scene;
    }
}
