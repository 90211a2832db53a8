package com.nx.ninxiangleshua.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.tools.r8.a;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.common.ActivityStack;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.ConfirmCallbackListener;
import com.nx.ninxiangleshua.ui.NotifyThenDismissClickListener;
import com.nx.ninxiangleshua.util.LogUtil;

public class WebActivityViewClient extends WebViewClient {

    public final WebActivity activity;

    public WebActivityViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished page, including the 404 page loaded by onReceivedError.
        view.loadUrl(a.d0("javascript:chaoS('").append(escapeJs(activity.errorDescription)).append("','").append(escapeJs(activity.failingUrl)).append("')").toString());
    }

    // Keeps the values inside the single-quoted script arguments
    private static String escapeJs(String value) {
        // Trace: a'b% becomes a\'b\x25. Backslashes are doubled first so the escapes added
        // afterwards are not doubled again. % is escaped because a javascript: URL is
        // percent-decoded before it runs.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\x25");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // loadUrl returns before the page finishes, so both fields are set by the time
        // onPageFinished reads them.
        view.loadUrl("file:///android_asset/404.html");
        activity.errorDescription = description;
        activity.failingUrl = failingUrl;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url.toLowerCase());
    }

    @SuppressLint("NewApi")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer WebView versions call this overload; it forwards the URL string so both paths
        // share one routing.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log("url====>" + url);
        // The activity sees every URL before routing, including ones that end up ignored.
        activity.onUrlLoading(url);
        // Only these four exact spellings count as web links. Mixed case such as Http: falls
        // through to the final return true and is not loaded.
        if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("HTTP:") || url.startsWith("HTTPS:")) {
            // A match anywhere in the URL, query included, opens a new WebActivity instead of
            // loading here.
            if (url.contains("qr.alipay.com")) {
                activity.savedBundle = new Bundle();
                activity.savedBundle.putString("url", url);
                activity.startActivity(WebActivity.class, activity.savedBundle);
            } else {
                view.loadUrl(url);
            }
            // Returning true in both web cases means the WebView never loads a link by itself; the
            // in-place case reloads it through loadUrl.
            return true;
        } else if (url.equals("app://logout")) {
            WebActivity.showTokenDialog(activity, activity.getResources().getString(R.string.tokenLogin));
            return true;
        } else if (url.equals("app://logout2")) {
            // Builds the dialog by hand from dialog_onebutton. Confirm is wired to the
            // ActivityStack logout callback and cancel to an empty one, each through a listener
            // that also gets the dialog.
            AlertDialogUtil instance = AlertDialogUtil.SingletonHolder.INSTANCE;
            Context context = activity.activity;
            String title = activity.getResources().getString(R.string.accountasdas);
            String content = activity.getResources().getString(R.string.accountsadasda);
            AlertDialogUtil.ActionCallback successActionCallback = () -> {
                ActivityStack.getInstance().logout();
            };
            AlertDialogUtil.ConfirmCallback cancelActionCallback = () -> {

            };
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_onebutton, null);
            TextView titleView = (TextView) dialogView.findViewById(R.id.alert_title);
            TextView contentView = (TextView) dialogView.findViewById(R.id.alert_content);
            dialogView.findViewById(R.id.alert_line);
            TextView confirmView = (TextView) dialogView.findViewById(R.id.tv_quding);
            TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_quxiao);
            contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            contentView.setScrollbarFadingEnabled(false);
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // A null or empty title hides the title view and sets the content text to size 14.
            if (title != null && !"".equals(title)) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
                contentView.setTextSize(14.0F);
            }
            contentView.setText(content);
            // Back and outside taps do not close it, so only the two buttons can act.
            dialog.setCancelable(false);
            dialog.show();
            // The view is set after show() because an AlertDialog installs its own content when
            // first shown and would replace a view set earlier.
            window.setContentView(dialogView);
            confirmView.setOnClickListener(new NotifyThenDismissClickListener(instance, successActionCallback, dialog));
            cancelView.setOnClickListener(new ConfirmCallbackListener(instance, cancelActionCallback, dialog));
            return true;
        } else if (url.equals("app://updpsd")) {
            WebActivity.showTokenDialog(activity, activity.getResources().getString(R.string.token_dialog_text));
            return true;
        } else if (url.equals("app://appIndex")) {
            activity.savedBundle = new Bundle();
            activity.savedBundle.putString("turnpage", "1");
            activity.startActivity(MainActivity.class, activity.savedBundle);
            return true;
        } else if (url.equals("app://appTrading")) {
            activity.savedBundle = new Bundle();
            activity.savedBundle.putString("turnpage", "2");
            activity.startActivity(MainActivity.class, activity.savedBundle);
            return true;
        } else if (url.equals("app://appQuotation")) {
            activity.savedBundle = new Bundle();
            activity.savedBundle.putString("turnpage", "3");
            activity.startActivity(MainActivity.class, activity.savedBundle);
            return true;
        } else if (url.equals("app://appApplication")) {
            activity.savedBundle = new Bundle();
            activity.savedBundle.putString("turnpage", "4");
            activity.startActivity(MainActivity.class, activity.savedBundle);
            return true;
        } else if (url.equals("app://appMy")) {
            activity.savedBundle = new Bundle();
            activity.savedBundle.putString("turnpage", "5");
            activity.startActivity(MainActivity.class, activity.savedBundle);
            return true;
        } else if (url.equals("app://goback")) {
            // goback walks the WebView history first and finishes the activity with RESULT_OK only
            // when there is nothing to go back to.
            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            return true;
        } else if (url.contains("tel:")) {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            int permission = ContextCompat.checkSelfPermission(activity.activity, Manifest.permission.CALL_PHONE);

            if (permission == PackageManager.PERMISSION_GRANTED) {

                activity.startActivity(intent);

            } else {

                activity.startActivity(intent);
                ActivityCompat.requestPermissions((Activity) activity.activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
            return true;
        } else if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("intent://") || url.startsWith("mqqapi://")) {
            try {
                Intent intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                // Only for this scheme does a failed launch offer to open a download page in the
                // browser; the others fail silently. Returning false lets the WebView try the URL
                // itself.
                if (url.startsWith("alipays://")) {
                    AlertDialogUtil.SingletonHolder.INSTANCE.showConfirmDialog(activity.activity, "温馨提示", "未检测到支付宝客户端，请请安装后重试!", () -> {
                        Uri storeUri = Uri.parse("https://d.alipay.com");
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                        WebActivity.getHostContext(activity).startActivity(storeIntent);
                    }, false);
                }
                return false;
            }
        }
        return true;
    }

}
