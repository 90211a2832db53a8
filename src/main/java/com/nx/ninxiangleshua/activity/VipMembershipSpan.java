/*
 * Clickable span on the VIP screen that opens the membership service page in WebActivity, passing
 * the address under the "url" key. Because updateDrawState skips the super call, the text gets
 * neither the default underline nor the default link colour.
 */
package com.nx.ninxiangleshua.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class VipMembershipSpan extends ClickableSpan {

    public final VipActivity activity;

    public VipMembershipSpan(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://static.cdn.example/fqqk/membership-service.html");
        activity.startActivity(WebActivity.class,bundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }

}
