/*
 * Clickable span in the VIP page's agreement text that opens WebActivity on the membership service
 * page and draws without an underline.
 */
package com.nx.ninxiangleshua.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MembershipAgreementSpan extends ClickableSpan {
    public final VipActivity activity;

    public MembershipAgreementSpan(VipActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://static.cdn.shortvideo.example/fqqk/membership-service.html");
        this.activity.startActivity(WebActivity.class, bundle);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // super.updateDrawState is not called, so the span keeps the text's own paint color
        // instead of the link color, and the underline stays off.
        textPaint.setUnderlineText(false);
    }
}
