package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.f;
import com.scwang.smartrefresh.layout.api.h;
import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.constant.c;

/**
 * Stand-in for SmartRefreshLayout 1.x, under the names the app's code uses: ClassicsHeader, a line
 * of text that follows the refresh state.
 */
public class b extends TextView implements f {
    public b(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉可以刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public c getSpinnerStyle() {
        return c.Translate;
    }

    /**
     * Colors are ignored here; the library's classic header applies them to its background and
     * text.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void f(h kernel, int height, int maxDragHeight) {
    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void a(i layout, int height, int maxDragHeight) {
    }

    @Override
    public void m(i layout, int height, int maxDragHeight) {
    }

    @Override
    public int c(i layout, boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }

    @Override
    public void k(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean l() {
        return false;
    }

    @Override
    public void i(i layout, com.scwang.smartrefresh.layout.constant.b oldState, com.scwang.smartrefresh.layout.constant.b newState) {
        // Only these states change the text; the library's classic header also updates the arrow
        // and progress images that this stub lacks.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            default:
                break;
        }
    }
}
