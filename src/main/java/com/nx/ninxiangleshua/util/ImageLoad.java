package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the banners.
 */
public class ImageLoad {
    /**
     * Loads each banner page's image (a url) with Glide.
     */
    public static class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
