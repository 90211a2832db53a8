package cn.finalteam.rxgalleryfinal;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: the picker's static holder. */
public final class c {
    public static Object a;
    /** The builder of the running picker. */
    public static b b;

    private c() {
    }
}
