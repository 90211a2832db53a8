/*
 * A clickable span in the description that flips the fragment's descExpanded flag on each tap and
 * has MainRecommendFragment.updateDescEllipsis redraw the text, drawn without the default link
 * underline.
 */
package com.nx.ninxiangleshua.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ExpandToggleSpan extends ClickableSpan {
    public final MainRecommendFragment fragment;
    
    public ExpandToggleSpan(MainRecommendFragment fragment) { this.fragment = fragment; }
    
    @Override
    public void onClick(View widget) {
        fragment.descExpanded = !fragment.descExpanded;
        MainRecommendFragment.updateDescEllipsis(fragment);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
