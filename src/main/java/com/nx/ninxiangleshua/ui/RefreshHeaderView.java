/*
 * Pull-to-refresh header view for the smartrefresh library: it inflates its own layout, shows an
 * arrow image loaded by Glide as an animated GIF, and swaps the title text when the refresh state
 * changes and when a refresh ends. It returns itself from getView and reports the Translate
 * spinner style. Only the overrides i and c change anything; the rest leave the view untouched.
 */
package com.nx.ninxiangleshua.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alralin.empay.R;

public class RefreshHeaderView extends LinearLayout implements com.scwang.smartrefresh.layout.api.f {
    
    public final ImageView arrowView;
    public final TextView titleView;


    public RefreshHeaderView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout to the header, so the arrow and title
        // are found inside it.
        View view = View.inflate(context, R.layout.layout_custom_refresh_header, this);
        arrowView = view.findViewById(R.id.iv_pull_arrow); // 下拉箭头图标
        titleView = view.findViewById(R.id.tv_pull_title); // 下拉刷新提示语
        // 加载箭头图片
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(R.mipmap.ic_refresh_arrow)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.FitCenter()))
                .into(arrowView);
    }

    /**
     * This and the other empty overrides ignore their arguments; the header reacts only through i
     * and c.
     */
    @Override
    public void k(float percent, int offset, int height) {

    }

    @Override
    public com.scwang.smartrefresh.layout.constant.c getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.constant.c.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void m(com.scwang.smartrefresh.layout.api.i layout, int height, int maxDragHeight) {

    }

    @Override
    public void f(com.scwang.smartrefresh.layout.api.h layout, int height, int maxDragHeight) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.api.i refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void i(com.scwang.smartrefresh.layout.api.i refreshLayout, com.scwang.smartrefresh.layout.constant.b oldState, com.scwang.smartrefresh.layout.constant.b newState) {
            // 按状态序号切换提示语
            switch (newState.ordinal()) {
                // Cases use the ordinal of the new state, so they depend on that enum's
                // declaration order: 0 and 1 show the pull prompt, 5 the release prompt, 11 the
                // refreshing text, and any other state leaves the text as it was.
                case 0:
                case 1:
                    titleView.setText("下拉开始刷新");
                    break;
                case 5:
                    titleView.setText("释放立即刷新");
                    break;
                case 11:
                    titleView.setText("正在刷新..."); // loading状态
                    break;
            }

    }

    @Override
    public boolean l() {
        return false;
    }

    @Override
    public int c(com.scwang.smartrefresh.layout.api.i layout, boolean success) {
        // 刷新完成时调用, success为是否成功
        if (success) {
            titleView.setText("刷新完成");
        } else {
            titleView.setText("刷新失败");
        }
        // The same 200 is returned whether or not the refresh succeeded.
        return 200;
    }

    @Override
    public View getView() {
        // Returns the header itself, which holds the inflated layout as its child.
        return this;
    }
}
