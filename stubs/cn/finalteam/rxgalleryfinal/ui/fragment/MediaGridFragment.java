package cn.finalteam.rxgalleryfinal.ui.fragment;

import cn.finalteam.rxgalleryfinal.ui.base.a;

/** Stand-in for rxgalleryfinal: the picker's grid, of which the app only sets the callback. */
public class MediaGridFragment {
    public static a M;
}
