package cn.finalteam.rxgalleryfinal.ui.base;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: the picker's callback type. */
public interface a {
}
