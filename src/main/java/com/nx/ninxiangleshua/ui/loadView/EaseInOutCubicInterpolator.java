package com.nx.ninxiangleshua.ui.loadView;

import android.view.animation.Interpolator;

public class EaseInOutCubicInterpolator implements Interpolator {

    public EaseInOutCubicInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        // Rescales t to 0..2, cubes each half and joins them at 0.5: t=0.25 gives 0.0625, t=0.5
        // gives 0.5 and t=1 gives 1.
        input *= 2.0F;
        if (input < 1.0F) {
            return 0.5F * input * input * input;
        }
        input -= 2.0F;
        return 0.5F * (input * input * input + 2.0F);
    }
}
