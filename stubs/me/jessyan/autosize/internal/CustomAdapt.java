package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (not served by a registry): how a screen asks for its own design
 * size. The library's density rewrite is not here, so the screen keeps the device's density.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
