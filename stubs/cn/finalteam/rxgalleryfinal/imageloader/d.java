package cn.finalteam.rxgalleryfinal.imageloader;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: ImageLoaderType. */
public enum d {
    GLIDE
}
