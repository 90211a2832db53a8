package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Stand-in for banner 1.x (not served by a registry), under the names the app's code uses: shows
 * the images one page at a time, turning to the next every DELAY_MILLIS, and reports taps with the
 * page's position.
 */
public class Banner extends FrameLayout {
    static final long DELAY_MILLIS = 3000;

    /** The image paths. */
    public List<?> y;
    /** How many of them are shown. */
    public int s;
    /** The tap listener. */
    public OnBannerListener P;

    private ImageLoader imageLoader;
    private final ImageView page;
    private int current;
    private final Runnable turn = () -> showPage(current + 1);

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setOnClickListener(v -> {
            if (P != null) P.OnBannerClick(current);
        });
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** setImageLoader */
    public Banner a(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** start */
    public Banner c() {
        showPage(0);
        return this;
    }

    private void showPage(int position) {
        removeCallbacks(turn);
        int count = y == null ? 0 : Math.min(s, y.size());
        if (count == 0 || imageLoader == null) return;
        current = position % count;
        imageLoader.displayImage(getContext(), y.get(current), page);
        if (count > 1) postDelayed(turn, DELAY_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
