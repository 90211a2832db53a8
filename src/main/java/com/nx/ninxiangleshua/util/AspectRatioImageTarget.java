/*
 * Glide target that sizes an ImageView to a given height and a width that keeps the loaded image's
 * aspect ratio, then shows the image. onResourceReady computes the ratio from the drawable's
 * intrinsic size and takes the height from d.L applied to the stored heightDp. It writes both
 * values into the view's existing layout params.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AspectRatioImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    public final Context context;
    public final int heightDp;
    public final ImageView imageView;

    public AspectRatioImageTarget(Context context, int heightInDp, ImageView imageView) {
        super();
        this.context = context;
        this.heightDp = heightInDp;
        this.imageView = imageView;
    }

    /**
     * The ratio is width/height rounded to two decimals with HALF_UP before scaling, and intValue
     * truncates the product. So 1000x300 gives 3.33, and a height of 300 yields a width of 999
     * rather than 1000. An intrinsic height of 0 makes divide throw ArithmeticException.
     */
    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable loadedImage = (Drawable) resource;
        int originalWidth = loadedImage.getIntrinsicWidth();
        int originalHeight = loadedImage.getIntrinsicHeight();
        BigDecimal aspectRatio = new BigDecimal(originalWidth)
                .divide(new BigDecimal(originalHeight), 2, RoundingMode.HALF_UP);

        int targetHeightPx = com.google.android.gms.common.util.d.L(context, (float) heightDp);
        int calculatedWidthPx = aspectRatio.multiply(new BigDecimal(targetHeightPx)).intValue();

        // The view must already have layout params; they are changed and set back so the new size
        // takes effect.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = targetHeightPx;
        layoutParams.width = calculatedWidthPx;
        imageView.setLayoutParams(layoutParams);

        imageView.setImageDrawable(loadedImage);
    }
}
