package com.nx.ninxiangleshua.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.nx.ninxiangleshua.activity.common.ActivityStack;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alralin.empay.R;

/**
 * An in-app web page: loads the "url" extra in MyWebView. WebActivityViewClient routes app://
 * links back into the app and shows the error page with errorDescription / failingUrl;
 * WebActivityChromeClient handles alerts, full-screen video and the file chooser. Pulling down
 * reloads the page; back goes back in the page's history first.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web_view)
    public MyWebView webView;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;
    public String url;
    public String errorDescription;
    public String failingUrl;
    public boolean useUriArray;
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebActivityViewClient(this));
        webView.setWebChromeClient(new WebActivityChromeClient(this));
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
        srlRefresh.V = refreshLayout -> {
            webView.reload();
            srlRefresh.k(1000);
        };
    }

    public void onUrlLoading(String url) {
        this.url = url;
    }

    /**
     * The session ended (app://logout, app://updpsd): the message, then a new login from the main
     * screen.
     */
    public static void showTokenDialog(WebActivity activity, String message) {
        AlertDialogUtil.SingletonHolder.INSTANCE.showConfirmDialog(activity, "温馨提示", message,
                () -> ActivityStack.getInstance().logout(), false);
    }

    public static Context getHostContext(WebActivity activity) {
        return activity.activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
