/*
 * Plays one sound resource at a time through a single MediaPlayer shared via InstanceHolder. Each
 * play releases the previous player first.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 声音播放工具类
 */
public class SoundPlayer {
    public MediaPlayer mediaPlayer;

    // 按需加载（Lazy Initialization）
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first access to
         * INSTANCE.
         */
        public static final SoundPlayer INSTANCE = new SoundPlayer();
    }

    // 播放资源文件
    public void play(Context context, int resId) {
        // 释放上一个资源
        release();

        // 加载资源
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.start();

    }

    // 释放资源
    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field makes a second release call a no-op.
            mediaPlayer = null;
        }
    }
}
