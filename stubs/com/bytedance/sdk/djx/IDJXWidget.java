package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/** Stand-in for a short-drama SDK widget: a fragment the app places in its own layout. */
public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);
}
