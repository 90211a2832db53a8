package com.nx.ninxiangleshua.ui.loadView;

import android.view.animation.Interpolator;

public class EaseInOutCubicInterpolator implements Interpolator {

    public EaseInOutCubicInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        // Rescales t to -1..1, cubes it and maps it back to 0..1: t=0.25 gives 0.4375, t=0.5 gives
        // 0.5 and t=1 gives 1.
        input *= 2.0F;
        input--;
        return 0.5F * (1.0F + input * input * input);
    }
}
