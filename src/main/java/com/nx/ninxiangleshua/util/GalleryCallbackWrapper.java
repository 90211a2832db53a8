/*
 * Implements the gallery library's interface and keeps only the GalleryManager.GalleryCallback it
 * is given.
 */
package com.nx.ninxiangleshua.util;

/**
 * 相机与相册方案
 */
public class GalleryCallbackWrapper implements cn.finalteam.rxgalleryfinal.ui.base.a {
    // 外部回调监听
    public final GalleryManager.GalleryCallback listener;

    public GalleryCallbackWrapper(GalleryManager galleryManager, GalleryManager.GalleryCallback listener) {
        this.listener = listener;
    }
}
