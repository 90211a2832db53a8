/*
 * Creates the shared instance on the first getInstance call and returns that same instance
 * afterwards.
 */
package com.nx.ninxiangleshua.util;

/**
 * Process-wide app state, one instance.
 */
public class AppState {
    public static AppState instance;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
