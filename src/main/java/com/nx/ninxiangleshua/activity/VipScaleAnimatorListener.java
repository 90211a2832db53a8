/*
 * Copies each animated value of a ValueAnimator into both the X and Y scale of one view, so it
 * grows or shrinks evenly; 1.2 gives 120% on both axes, and the animator must produce Float values
 * or the cast fails.
 */
package com.nx.ninxiangleshua.activity;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public class VipScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final VipActivity activity;
    public final View view;

    public VipScaleAnimatorListener(VipActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        view.setScaleX(animatedValue);
        view.setScaleY(animatedValue);
    }

}
