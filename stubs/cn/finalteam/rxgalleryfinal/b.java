package cn.finalteam.rxgalleryfinal;

import cn.finalteam.rxgalleryfinal.imageloader.d;
import cn.finalteam.rxgalleryfinal.rxbus.c;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: the RxGalleryFinal builder. */
public class b {
    /** The configuration being built. */
    public final a a = new a();
    /** Who receives the picking result. */
    public c<Object> b;

    /** imageLoader */
    public b a(d imageLoaderType) {
        a.imageLoaderType = imageLoaderType;
        return this;
    }
}
