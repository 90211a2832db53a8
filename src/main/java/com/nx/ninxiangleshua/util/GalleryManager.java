/*
 * A single shared manager reached through InstanceHolder; it holds no state, and its callback
 * interface declares no methods.
 */
package com.nx.ninxiangleshua.util;

/**
 * 相机与相册管理器
 */
public class GalleryManager {
    public GalleryManager(ReservedUtil reservedUtil) {
    }

    /**
     * 相机与相册回调接口
     */
    public interface GalleryCallback {
    }


    /**
     * 单例实现的静态内部类
     */
    public static class InstanceHolder {
        public static final GalleryManager INSTANCE = new GalleryManager(null);
    }
}
