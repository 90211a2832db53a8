package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.util.List;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: the several-pictures result. */
public class c {
    public final List<String> paths;

    public c(List<String> paths) {
        this.paths = paths;
    }
}
