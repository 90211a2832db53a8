/*
 * Binds VIP video demo rows, loading each cover into iv_cover and registering the adapter as the
 * callback of the row's SurfaceView holder. Views seen for the first time are added to three
 * parallel lists, so one index reaches a row's cover, surface view and holder together. The
 * surface callbacks only write log messages for creation and destruction.
 */
package com.nx.ninxiangleshua.adapter;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.List;

public class VipDramaAdapter extends BaseQuickAdapter<FeatureListBean.VipPopup.VideoDemo, BaseViewHolder> implements SurfaceHolder.Callback {

    /**
     * Log tag used by both surface callbacks.
     */
    public final String tag = "VipDramaAdapter";

    /**
     * The three lists grow in step when a new row is bound, so equal indexes come from one row.
     * Nothing here removes entries, and a reused row is not added again.
     */
    public List<SurfaceHolder> surfaceHolders = new ArrayList<>();
    public List<ImageView> imageViews = new ArrayList<>();
    public List<SurfaceView> surfaceViews = new ArrayList<>();


    public VipDramaAdapter(int layoutResId, List<FeatureListBean.VipPopup.VideoDemo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeatureListBean.VipPopup.VideoDemo item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        com.google.android.gms.common.util.d.p0(getContext(), imageView, item.getCover());
        // Whether this ImageView is already listed decides if the row is new; contains compares
        // views by identity, as View does not override equals, and scans every row seen so far.
        boolean isNewRow = !imageViews.contains(imageView);
        if (isNewRow) {
            imageViews.add(imageView);
        }
        SurfaceView surfaceView = helper.getView(R.id.surface_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // This runs on every bind, not only for new rows, so the adapter receives the callbacks of
        // each surface it has bound.
        surfaceHolder.addCallback(this);
        if (isNewRow) {
            surfaceHolders.add(surfaceHolder);
            surfaceViews.add(surfaceView);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The message is fixed text and holder is not logged, so it does not show which row's
        // surface was created.
        StringBuilder sb = new StringBuilder();
        sb.append("surfaceCreated");
        LogUtil.e(tag, sb.toString(), null, 'd');
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // As in surfaceCreated, only fixed text is logged, not which holder was destroyed.
        StringBuilder sb = new StringBuilder();
        sb.append("surfaceDestroyed");
        LogUtil.e(tag, sb.toString(), null, 'd');
    }


    public interface Listener {
    }


}
