package cn.finalteam.rxgalleryfinal.rxbus.event;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: the one-picture result. */
public class d {
    public final String path;

    public d(String path) {
        this.path = path;
    }
}
