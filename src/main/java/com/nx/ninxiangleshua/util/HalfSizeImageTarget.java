/*
 * Glide target that sizes an ImageView to half the loaded drawable's intrinsic width and height,
 * each passed through d.L, and then shows the drawable.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

public class HalfSizeImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    public final Context context;
    public final ImageView imageView;

    public HalfSizeImageTarget(Context context, ImageView imageView) {
        super();
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * Halving is done in float, so odd sizes keep the .5: an intrinsic 301x200 passes 150.5 and
     * 100.0 to d.L. The existing layout params are reused and set back to apply the size.
     */
    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable loadedImage = (Drawable) resource;
        int originalWidth = loadedImage.getIntrinsicWidth();
        int originalHeight = loadedImage.getIntrinsicHeight();

        int targetWidth = com.google.android.gms.common.util.d.L(context, (float) originalWidth / 2);
        int targetHeight = com.google.android.gms.common.util.d.L(context, (float) originalHeight / 2);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = targetHeight;
        layoutParams.width = targetWidth;
        imageView.setLayoutParams(layoutParams);

        imageView.setImageDrawable(loadedImage);
    }
}
