package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** Stand-in for a short-video SDK widget: a fragment the app places in its own layout. */
public interface IDPWidget {
    Fragment getFragment();
}
