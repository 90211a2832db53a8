/*
 * Spaces a horizontal gallery by writing margins into each child's RecyclerView layout params
 * instead of filling outRect, which is left to the superclass. The first and last items get a wide
 * edge margin and the rest a narrow trailing gap.
 */
package com.nx.ninxiangleshua.adapter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    public int itemSpacing;

    public int edgeSpacing ;

    public GalleryItemDecoration() {
        // Both values are in dp and are converted to pixels on every offset call.
        itemSpacing = 10;
        edgeSpacing = 110;
    }

    public final int dpToPx(Integer dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; at density 2.75,
        // 10 dp gives 27.5 + 0.5 = 28 px.
        return ((int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int left = 0, right = 0;

        // only the first item gets a left margin
        if (position == 0) {
            left = dpToPx(edgeSpacing);
        } else {
            dpToPx(itemSpacing);
            left = 0;
        }

        // With 5 items, item 4 gets the 110 dp right margin and items 0 to 3 get 10 dp; a single
        // item gets 110 dp on both sides.
        if (position == itemCount - 1) {
            right = dpToPx(edgeSpacing);
        } else {
            right = dpToPx(itemSpacing);
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, 0, right, 0);
        view.setLayoutParams(layoutParams);
        super.getItemOffsets(outRect, view, parent, state);
    }
}
