package com.android.ttcjpaysdk.base.h5;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.android.ttcjpaysdk.base.framework.BaseActivity;
import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder;
import com.bytedance.sdk.empay.proguard.media.ActivityResultListener;

/**
 * Stand-in for the TTCJPay SDK's H5 cashier activity (a web container not rebuilt here): it
 * shows its URL in a plain WebView and hands activity results to the media callbacks registered
 * by request code.
 */
public class CJPayH5Activity extends BaseActivity {
    public SparseArray<ActivityResultListener> mediaResultCallbacks;

    /** The intent that opens the page the builder describes. */
    public static Intent I(H5ParamBuilder builder) {
        return new Intent(builder.context, CJPayH5Activity.class).putExtra("url", builder.url)
                .putExtra("host_info", builder.hostInfo != null ? builder.hostInfo.toString() : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c webView = new c(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener = mediaResultCallbacks != null ? mediaResultCallbacks.get(requestCode) : null;
        if (listener != null) {
            listener.onResult(requestCode, resultCode, data);
        }
    }
}
